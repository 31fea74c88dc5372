/*
 * Wraps one api_cool ad's material, set through setNativeData, as an entry in the scroller ad
 * sequence. getAdDataWithBackAdId turns that material into the title, description, image and icon
 * map that the caller displays. onResumeAd and onThirdClick record statistics and fire the
 * material's tracking URLs through postCoolAd. A click is routed by interaction type: it opens the
 * click URL, tries a deep link into an installed app with a fallback, or does nothing further.
 * showSureDownload asks for confirmation on the current activity, then downloads and installs an
 * APK, firing start, finish and install tracking URLs along the way.
 */
package third.ad.scrollerAd;

import acore.logic.AppCommon;
import acore.logic.LoginManager;
import acore.override.XHApplication;
import acore.override.helper.XHActivityManager;
import acore.tools.AppTools;
import acore.tools.FileManager;
import acore.tools.ToolsDevice;
import acore.tools.Tools;
import acore.tools.XHLog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import obtarel.basic.ReqInternet;

import com.download.container.DownloadCallBack;
import com.download.down.DownLoad;
import com.download.tools.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import third.ad.coolads.model.MaterialMeta;
import third.ad.tools.AdConfigTools;

import xh.basic.R;

/**
 * api_cool 广告顺序对象
 * */
public class XHScrollerCool extends XHScrollerAdParent {

    /** 广告素材数据*/
    private MaterialMeta materialMeta = null;

    /** 实例一个 api_cool 广告顺序对象*/
    public XHScrollerCool(String adType,String adProgramId, String adPlayId,int index) {
        super(adProgramId, adPlayId,index);
        // The key tags every statistics call made by this entry.
        this.key = "api_cool";
        this.adType = adType;
    }
    /** 广告展示：统计并上报曝光地址*/
    @Override
    public void onResumeAd(String adProgramId, String adPlayId) {
        // Show statistics are posted even without material. The win notice URLs are fired only
        // once material has been set.
        postShowStatistics(adProgramId,adPlayId,key);
        if(null != materialMeta){
            postCoolAd(materialMeta.getWinNoticeUrls());
        }
        XHLog.i("adlog","广告展示:::api_cool:::位置::"+adPlayId);

    }

    @Override
    public void onThirdClick(String adProgramId, String adPlayId) {
        // Without material, neither statistics nor any action happen here; only the log line runs.
        if(null != materialMeta){
            postStatistics(adProgramId,adPlayId,key);
            int interactionType = materialMeta.getInteractionType();
            switch (interactionType) {
                case 3:
                    handlerAdClick();
                    break;

                // Type 2 records the click statistic and nothing else.
                case 2:
                    break;

                default:
                    // Every type other than 2 and 3 opens the click URL directly and fires the
                    // click notice URLs.
                    AppCommon.openUrl(materialMeta.getClickUrl(), true);
                    postCoolAd(materialMeta.getWinCNoticeUrls());
                    break;
            }
        }
        XHLog.i("adlog","广告点击:::api_cool:::位置::"+adPlayId);

    }

    @Override
    protected void postStatistics2(String event) {
        AdConfigTools.getInstance().postStatistics(event,  mAdPlayId, adType,key,  "");
    }

    final void postCoolAd(List<String> urls){
        // A null or empty list does nothing, and blank entries are skipped. Each remaining URL is
        // fired as a GET, and its response is not used here.
        if(null != urls && !urls.isEmpty()){
            for (String url : urls) {
                if(TextUtils.isEmpty(url)){
                    continue;
                }
                ReqInternet.in().doGet(url);
            }
        }
    }

    /**
     * Returns silently when there is no current activity. The dialog is built only when the
     * activity is not finishing, and isDestroyed is checked only from API 17 on, because that
     * method exists only from that level.
     */
    public  void showSureDownload(MaterialMeta coolMeta, String adPlayId, String adProgramId, String sureId, String metaData) {
        String netWorkSimpleType = ToolsDevice.getNetWorkSimpleType();
        Activity currentActivity = XHActivityManager.getInstance().getCurrentActivity();
        if(null == currentActivity ){
            return;
        }
        if (!currentActivity.isFinishing() && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) || !currentActivity.isDestroyed())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(XHActivityManager.getInstance().getCurrentActivity());
            builder.setTitle("温馨提示")//设置标题
                    .setMessage("当前为" + netWorkSimpleType + "网络，开始下载应用？")//设置提示消息
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {//设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
            // The download statistic is posted on confirm even when coolMeta is null.
            AdConfigTools.getInstance().postStatistics("download", adPlayId, sureId, adProgramId, metaData);
                            if(null != coolMeta){
                                String appName = coolMeta.getBrandName();
                                // The deep link serves as the download address. It is encoded so
                                // that its own query characters do not split the outer
                                // download.app query.
                                String url = "download.app?url=" + Uri.encode(coolMeta.getDeepLink()) + "&appname=" + appName + "&showDialog=1";
                                DownLoad load=new DownLoad(XHApplication.in());
                                load.setActionStr("下载");
                                load.setShowProgressDialog(false);
                                load.setDownLoadTip("开始下载",appName+".apk","正在下载", R.drawable.ic_launcher,false);
                                load.starDownLoad(url, FileManager.getSDCacheDir(),appName, true, new DownloadCallBack() {
                                    @Override
                                    public void starDown() {
                                        super.starDown();
                                        Tools.showToast(XHApplication.in(),"开始下载");
                                        postCoolAd(coolMeta.getArrDownloadTrackUrl());
                                    }

                                    @Override
                                    public void downOk(File fileApk) {
                                        // The order is: the downloaded tracking URLs fire, then
                                        // the install is started, then the install tracking URLs
                                        // fire, and then the notification is cleared.
                                        super.downOk(fileApk);
                                        postCoolAd(coolMeta.getArrDownloadedTrakUrl());
                                        FileUtils.install(XHApplication.in(), fileApk);
                                        postCoolAd(coolMeta.getArrIntallTrackUrl());
                                        load.cacelNotification();
                                    }

                                    @Override
                                    public void downError(String errorMessage) {
                                        // A failed download fires no tracking URLs; it only shows
                                        // a toast and clears the notification.
                                        Tools.showToast(XHApplication.in(),"下载失败："+errorMessage);
                                        load.cacelNotification();
                                    }
                                });
                            }
                        XHLog.i("adlog","广告确认下载:::api_cool:::位置::");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    /** 处理广告点击*/
    private void handlerAdClick() {
        if(null == materialMeta){
            return;
        }
        // The deep link is tried only when openAppEnable approves it; otherwise the click URL
        // opens in the current activity. Unlike the default click branch, this fallback fires no
        // click notice URLs.
        boolean isOpenAppEnable = openAppEnable(materialMeta);
        if (isOpenAppEnable) {
            //直接打开客户端
            openApp(materialMeta.getDeepLink());
        } else {
            AppCommon.openUrl(XHActivityManager.getInstance().getCurrentActivity(),materialMeta.getClickUrl(), true);
        }
    }

    @Override
    public void onPsuseAd() {

    }
    @Override
    public void getAdDataWithBackAdId(XHAdDataCallBack adDataCallBack) {
        // The entry fails when isShow is false, when no material is set, or when
        // LoginManager.isShowAd is false. In these cases the callback gets no map.
        if(!isShow() || null == materialMeta){
            adDataCallBack.onFail("api_cool");
            return;
        }
        if(!LoginManager.isShowAd()){
            adDataCallBack.onFail("api_cool");
            return;
        }
        Map<String, String> adMap = new HashMap<>();
        adMap.put("title",materialMeta.getAdTitle());
        adMap.put("desc", getFirstStr(materialMeta.getDescs()));
        String imageUrl = getFirstStr(materialMeta.getImageUrl());
        adMap.put("imgUrl", imageUrl);
        String iconUrl = getFirstStr(materialMeta.getIconUrls());

        // A blank icon falls back to the image URL. For example, an empty icon list with image
        // list ["x"] gives iconUrl "x".
        adMap.put("iconUrl", TextUtils.isEmpty(iconUrl)?imageUrl:iconUrl);
        adMap.put("type", "api_cool");
        adMap.put("hide", "1");
        adDataCallBack.onSuccees("api_cool",adMap);
    }

    private String getFirstStr(List<String> list){
        // Returns "" for a null list, an empty list or a null first element. For example,
        // ["a","b"] gives "a", while [null,"b"] gives "".
        if(null == list || list.isEmpty() || null == list.get(0) ){
            return "";
        }
        return list.get(0);
    }

    /**设置广告素材数据*/
    public void setNativeData(MaterialMeta materialMeta){
        this.materialMeta = materialMeta;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }
    private void openApp(String deepLink) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is added to the ACTION_VIEW intent for the deep link. If the
            // launch succeeds, the deep-success URLs fire.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            XHActivityManager.getInstance().getCurrentActivity().startActivity(intent);
            if(null != materialMeta){
                postCoolAd(materialMeta.getArrDeepsuccTrackUrl());
            }
        } catch (Exception e) {
            // Any exception, such as no activity able to handle the link, fires the deep-fail
            // URLs, falls back to the click URL and fires the click notice URLs.
            if(null != materialMeta){
                postCoolAd(materialMeta.getArrDeepfailTrackUrl());
                AppCommon.openUrl(XHActivityManager.getInstance().getCurrentActivity(), materialMeta.getClickUrl(), true);
                postCoolAd(materialMeta.getWinCNoticeUrls());
            }

        }

    }
    @Override
    public void onResume() {
    }
    @Override
    public void onStop() {
    }
    /**是否打开应用*/
    private boolean openAppEnable(MaterialMeta data){
        boolean openAppEnable = false;
        if (data != null && data.getInteractionType()== 3&&!TextUtils.isEmpty(data.getDeepLink())) {
            final String deepLink = data.getDeepLink();
            // Approval also needs the deep link to contain "?" and isAppInPhone to return
            // non-zero. For example, a link with no "?" is refused, so the click falls back to the
            // click URL.
            boolean isInstall = deepLink != null && deepLink.contains("?") && AppTools.isAppInPhone(data.getPackageName()) != 0;
            if (isInstall) {
                openAppEnable = true;
            }
        }
        return openAppEnable;
    }

}
