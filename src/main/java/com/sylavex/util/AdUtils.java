/*
 * Helpers for ad pages: checking installed packages, opening a link in another app, downloading a
 * file and reporting the result to the page's JavaScript, and launching WeChat. isPackageInstalled
 * is only an alias of isAppInstalled.
 */
package com.sylavex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class AdUtils {

  public static boolean isAppInstalled(Context context, String packageName) {
    // A null context or an empty name gives false without asking PackageManager.
    if (context == null || TextUtils.isEmpty(packageName)) return false;
    try {
      // Flags 0 asks for basic package info; NameNotFoundException is the not-installed answer.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    return isAppInstalled(context, packageName);
  }

  /** 用能处理该链接的应用打开，没有时留在当前页面 */
  public static void openSchemeUrl(String url, Activity activity, WebView webView) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // NEW_TASK lets the target app start in its own task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, "没有可以打开该链接的应用", Toast.LENGTH_SHORT).show();
    }
  }

  /** 在调用它的线程上下载文件，结果通过downloadFileReturn告诉页面 */
  public static void downloadFile(Activity activity, String url, String json, final WebView webView) {
    String status = "0";
    String msg;
    try {
      // Uses the app-specific external downloads folder, or internal files when external storage
      // is unavailable and the call returns null.
      File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if (dir == null) dir = activity.getFilesDir();
      dir.mkdirs();
      String name = Uri.parse(url).getLastPathSegment();
      // The file is named after the URL's last path segment, so .../a/b.apk gives b.apk. A URL
      // without a path uses "download", and an existing file of that name is overwritten.
      File file = new File(dir, TextUtils.isEmpty(name) ? "download" : name);
      try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
          out.write(buffer, 0, len);
        }
      }
      // On any exception status stays "0", and msg carries the error text instead of the path.
      status = "1";
      msg = file.getAbsolutePath();
    } catch (Exception e) {
      msg = "download fail " + e.getMessage();
    }
    // Backslashes are escaped before quotes so the added escapes are not doubled; for example,
    // it's becomes it\'s inside the single-quoted JS string. The typeof guard makes a page without
    // downloadFileReturn do nothing.
    final String js = "javascript:if(typeof downloadFileReturn != 'undefined'){downloadFileReturn('" + status + "','"
            + msg.replace("\\", "\\\\").replace("'", "\\'") + "')}else{}";
    // loadUrl is posted to the WebView's thread because the download may have run on another
    // thread.
    webView.post(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl(js);
      }
    });
  }

  public static void openWeChat(Activity activity) {
    // A null launch intent means WeChat is not installed or has no launchable activity.
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
    if (intent == null) {
      Toast.makeText(activity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
      return;
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }
}
