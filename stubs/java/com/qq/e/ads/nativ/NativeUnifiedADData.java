// Stand-in for a Tencent (GDT) native ad: a placeholder with the word 广告.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {

    public String getTitle() {
        // A fixed title in this stub; the GDT ad returns the loaded ad's own title.
        return "广告";
    }

    public void resume() {
    }

    public void destroy() {
    }
}
