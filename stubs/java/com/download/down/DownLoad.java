// Replacement for the download library's DownLoad: downloads the address in the app's download link
// ("download.app?url=<encoded address>&appname=...") over HTTP into a folder on a worker thread and
// reports to a DownloadCallBack on the main thread. It shows no notification: the tip and
// notification calls keep what the callers pass.
package com.download.down;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.download.container.DownloadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String actionStr;
    private boolean showProgressDialog;
    private String tickerText, title, text;
    private int icon;
    private boolean showNotification;

    public DownLoad(Context context) {
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public void setDownLoadTip(String tickerText, String title, String text, int icon, boolean showNotification) {
        this.tickerText = tickerText;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.showNotification = showNotification;
    }

    public void cacelNotification() {
        showNotification = false;
    }

    /** 下载 link 中 url 参数所指的文件（没有该参数时下载 link 本身）到 dir/name.apk */
    public void starDownLoad(String link, String dir, String name, boolean isApk, DownloadCallBack callBack) {
        String query = link.contains("?") ? link.substring(link.indexOf('?') + 1) : "";
        String address = link;
        for (String param : query.split("&")) {
            if (param.startsWith("url=")) {
                address = Uri.decode(param.substring(4));
            }
        }
        File file = new File(dir, isApk ? name + ".apk" : name);
        String url = address;
        handler.post(callBack::starDown);
        new Thread(() -> {
            try {
                download(url, file);
                handler.post(() -> callBack.downOk(file));
            } catch (IOException e) {
                handler.post(() -> callBack.downError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
