/*
 * Plain holder for one ad material: sixteen private fields of strings, string lists and one int,
 * each exposed only through a getter. There are no setters or constructor logic, so values arrive
 * only from whatever fills the fields directly.
 */
package third.ad.coolads.model;

import java.util.List;

/** 广告素材 */
public class MaterialMeta {

    private String adTitle;
    /**
     * descs, imageUrl and iconUrls are lists, so one material may carry several texts and images.
     */
    private List<String> descs;
    private List<String> imageUrl;
    private List<String> iconUrls;
    private String clickUrl;
    private String deepLink;
    private String brandName;
    private String packageName;
    /**
     * interactionType is the only primitive field, so it reads 0 when never set, while any other
     * getter may return null.
     */
    private int interactionType;
    /**
     * Every field from here down is a list of URL strings, so one event may name several
     * addresses.
     */
    private List<String> winNoticeUrls;
    private List<String> winCNoticeUrls;
    private List<String> arrDownloadTrackUrl;
    private List<String> arrDownloadedTrakUrl;
    private List<String> arrIntallTrackUrl;
    private List<String> arrDeepsuccTrackUrl;
    private List<String> arrDeepfailTrackUrl;

    public String getAdTitle() {
        return adTitle;
    }

    public List<String> getDescs() {
        return descs;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public List<String> getIconUrls() {
        return iconUrls;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<String> getWinNoticeUrls() {
        return winNoticeUrls;
    }

    public List<String> getWinCNoticeUrls() {
        return winCNoticeUrls;
    }

    public List<String> getArrDownloadTrackUrl() {
        return arrDownloadTrackUrl;
    }

    public List<String> getArrDownloadedTrakUrl() {
        return arrDownloadedTrakUrl;
    }

    public List<String> getArrIntallTrackUrl() {
        return arrIntallTrackUrl;
    }

    public List<String> getArrDeepsuccTrackUrl() {
        return arrDeepsuccTrackUrl;
    }

    public List<String> getArrDeepfailTrackUrl() {
        return arrDeepfailTrackUrl;
    }
}
