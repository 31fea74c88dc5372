package obtarel.basic;

import android.content.Context;

/**
 * ReqInternet 的回调，在主线程收到服务器的回答
 */
public abstract class InternetCallback {
    /**
     * Kept for subclasses; YouzanUrlConfig passes the application context.
     */
    protected Context context;

    public InternetCallback(Context context) {
        this.context = context;
    }

    /**
     * @param ok  服务器回答成功（code 为 0）
     * @param url 请求的地址
     * @param msg 成功时为回答的 data（JSON 文本），失败时为要提示的信息
     */
    public abstract void loaded(boolean ok, String url, String msg);
}
