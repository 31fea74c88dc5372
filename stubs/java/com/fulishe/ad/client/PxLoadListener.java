// Stand-in for the Fulishe native ad callback.
package com.fulishe.ad.client;

import java.util.List;

public interface PxLoadListener {
    void adLoaded(List<PxNativeInfo> ads);

    void loadFailed(PxError pxError);
}
