/*
 * Holds one shared configuration for opening the cooperative store page in a web view. initWith
 * stores the application, image loader, share manager and app credentials. launchFLS later
 * combines them with per-user values into a query URL and opens it in WebviewActivity. isDebug,
 * set through setDebug, picks the host that getUrl writes, so it must be set before a launch.
 * Callers reach the same fields through getInstance, so every caller shares this state.
 */
package com.sylavex.cooperativestorelib.main;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.fulishe.ad.client.PxConfigBuilder;
import com.fulishe.ad.client.PxSDK;
import com.fulishe.fs.XMConfig;
import com.fulishe.shadow.branch.source.xm.XMInjector;
import com.fulishe.shadow.mediation.MediationConfig;
import com.fulishe.shadow.mediation.MediationManager;
import com.sylavex.cooperativestorelib.main.interfaces.IImageLoader;
import com.sylavex.cooperativestorelib.main.interfaces.IShareManager;
import com.sylavex.mediation.MediationCustomParams;
import com.sylavex.mediation.MediationImageLoader;

public class FLSManager {

  public boolean isDebug;
  public String deviceId;
  public Application application;
  public IImageLoader imageLoader;
  public IShareManager shareManager;
  public String appKey;
  public String appSecret;
  public static FLSManager flsManager;

  /**
   * Creates the instance lazily on the first call, then returns that same object on every later
   * call.
   */
  public static FLSManager getInstance(){
    if(flsManager==null){
      flsManager = new FLSManager();
    }
    return flsManager;
  }

  private void initAd() {
  }

  private void initPx() {
    PxSDK.init(FLSManager.getInstance().application,
            new PxConfigBuilder()
                    .enableMultiProcess(true)
                    .disableSDKSafeMode()
                    .withLog(true)
    );
  }

  private void initDf() {
    MediationCustomParams customParams = new MediationCustomParams();
    MediationManager.init(new MediationConfig.Builder()
            .setApplication(application)
            .setCustomParams(customParams)
            .setImageLoader(new MediationImageLoader(imageLoader))
            .build());
    XMInjector.inject(MediationManager.getInstance(), new XMConfig.Builder().build());
  }

  public String getDeviceId() {
    return deviceId;
  }

  public IImageLoader getImageLoader() {
    return imageLoader;
  }

  public IShareManager getShareManager() {
    return shareManager;
  }

  /**
   * Must run before launchFLS: the empty-id toast there needs application, and getUrl reads appKey
   * and appSecret. deviceId is not set here; launchFLS supplies it.
   */
  public void initWith(Application application, IImageLoader imageLoader,
                       IShareManager shareManager, String appKey, String appSecret) {
    this.application = application;
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.imageLoader = imageLoader;
    this.shareManager = shareManager;
    initAd();
  }

  public boolean isDebug() {
    return isDebug;
  }

  public void launchFLS(Activity activity, String userId, String phone, String nickName,
                        String redirectUrl, String deviceId, String title, String thirdPosition) {
    // A null or empty deviceId stops the launch. A long toast is shown, the stored deviceId keeps
    // its old value and no page opens.
    if (TextUtils.isEmpty(deviceId)) {
      Toast.makeText(application, "请填写deviceIdentify", Toast.LENGTH_LONG).show();
      return;
    }
    // Stored before the page opens, so getDeviceId reports the id of the latest accepted launch.
    this.deviceId = deviceId;
    String url = getUrl(phone, nickName, redirectUrl, userId, deviceId , thirdPosition);
    WebviewActivity.launch(activity, url, title);
  }

  private String getUrl(String phone, String nickName, String redirectUrl, String userId,
                        String deviceIdentify, String thirdPosition) {
    StringBuilder builder = new StringBuilder();
    // Each caller-supplied value goes through Uri.encode so that characters such as & or = cannot
    // split the query, e.g. nickName "a&b" becomes "a%26b". An empty userId falls back to the
    // device id. time is in whole seconds by integer division, e.g. 1234567 ms gives 1234.
    builder
            .append(isDebug ? "http://sandbox.coop-store.example" : "https://coop-store.example")
            .append("/transfer/sdk/into?")
            .append("appKey=" + Uri.encode(appKey))
            .append("&appSecret=" + Uri.encode(appSecret))
            .append("&userId=" + Uri.encode(TextUtils.isEmpty(userId) ? deviceIdentify : userId))
            .append("&deviceType=android")
            .append("&time=" + System.currentTimeMillis() / 1000)
            .append("&version=2.3.3")
            .append("&advertTypesVideo=ks,gdt")
            .append("&advertTypesInfoFlow=ks,gdt")
            .append("&thirdPosition=" + Uri.encode(thirdPosition))
            .append("&deviceIdentify=" + Uri.encode(deviceIdentify))
            .append("&redirectUrl=" + Uri.encode(redirectUrl))
            .append("&phone=" + Uri.encode(phone))
            .append("&nickName=" + Uri.encode(nickName));
    return builder.toString();
  }

  public void setDebug(boolean debug) {
    isDebug = debug;
  }
}
