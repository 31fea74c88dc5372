/*
 * Reply model holding an error code string and a list of ads, each carrying a group of
 * MaterialMeta. Fields have getters only.
 */
package third.ad.coolads.model;

import java.util.List;

/** 广告接口的返回 */
public class CoolResponse {

    private String errorCode;
    private List<Ad> ads;

    public String getErrorCode() {
        return errorCode;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public static class Ad {
        private List<MaterialMeta> metaGroup;

        public List<MaterialMeta> getMetaGroup() {
            return metaGroup;
        }
    }
}
