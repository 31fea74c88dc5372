/*
 * Base for one ad source in an ordered ad slot. It stores the program id, play id and index, and
 * gates display on LoginManager.isShowAd(). Show and click reporting go through the subclass's
 * postStatistics2 with the event "show" or "click". Subclasses supply data fetching through
 * XHAdDataCallBack and the lifecycle hooks.
 */
package third.ad.scrollerAd;

import acore.logic.LoginManager;

import java.util.Map;

/**
 * 广告顺序对象的父类：一种广告在一个广告位上的取数据、展示、点击与统计
 */
public abstract class XHScrollerAdParent {

    /** 广告的类型标识，如 api_cool */
    protected String key;
    protected String adType;
    protected String mAdProgramId;
    protected String mAdPlayId;
    protected int index;

    public XHScrollerAdParent(String adProgramId, String adPlayId, int index) {
        this.mAdProgramId = adProgramId;
        this.mAdPlayId = adPlayId;
        this.index = index;
    }

    /** 广告数据回调 */
    public interface XHAdDataCallBack {
        /**
         * Success passes the type with a string map of ad data; failure passes only the type.
         */
        void onSuccees(String type, Map<String, String> map);

        void onFail(String type);
    }

    /** 是否展示广告 */
    public boolean isShow() {
        return LoginManager.isShowAd();
    }

    /** 展示统计 */
    public void postShowStatistics(String adProgramId, String adPlayId, String key) {
        postStatistics2("show");
    }

    /** 点击统计 */
    public void postStatistics(String adProgramId, String adPlayId, String key) {
        postStatistics2("click");
    }

    /** 上报统计，event 为 show、click */
    protected abstract void postStatistics2(String event);

    public abstract void getAdDataWithBackAdId(XHAdDataCallBack adDataCallBack);

    public abstract void onResumeAd(String adProgramId, String adPlayId);

    public abstract void onThirdClick(String adProgramId, String adPlayId);

    public abstract void onPsuseAd();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onDestroy();
}
