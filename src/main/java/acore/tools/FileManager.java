/*
 * File helpers built on the application context: app directory paths, reading a file or stream as
 * UTF-8 text, and writing text over a file. Reading and writing report failure as "" or null
 * instead of throwing. The exception is readStream, which throws and leaves closing the stream to
 * its caller.
 */
package acore.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import acore.override.XHApplication;

/**
 * 文件读写与目录
 */
public class FileManager {

    /** 应用私有数据目录，以"/"结尾 */
    public static String getDataDir() {
        return XHApplication.in().getFilesDir().getAbsolutePath() + File.separator;
    }

    /** 缓存目录（外部存储可用时在外部存储），以"/"结尾 */
    public static String getSDCacheDir() {
        Context context = XHApplication.in();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is used in that case.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The result of mkdirs is not checked, so a directory that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** 读取文件内容，文件不存在或读取失败时返回"" */
    public static String readFile(String path) {
        if (TextUtils.isEmpty(path)) return "";
        File file = new File(path);
        // Directories and missing paths both fail this check and return "".
        if (!file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** 读出流的全部内容（UTF-8），不关闭流 */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at the end of the stream, so short reads are simply followed by
        // more reads.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Decoding once at the end keeps multibyte characters intact when they are split across
        // 4096-byte chunks.
        return out.toString("UTF-8");
    }

    /** 把内容写入完整路径的文件（覆盖），成功返回该文件 */
    public static File saveFileToCompletePath(String path, String content) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare file name has no parent directory. Otherwise, any missing directories are created
        // before writing.
        if (parent != null) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file first. Null content writes an empty file.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
