/*
 * Callback receiving either an ad's material list or a failure signal.
 */
package third.ad.coolads;

import java.util.List;

import third.ad.coolads.model.MaterialMeta;

public interface OnDataCallback {

    void onResponse(List<MaterialMeta> materialMeta);

    void onFail();
}
