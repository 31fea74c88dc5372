package acore.override;

import android.app.Application;

/**
 * 应用的Application
 */
public class XHApplication extends Application {
    private static XHApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static XHApplication in() {
        return instance;
    }

    public static XHApplication getInstance() {
        return instance;
    }
}
