/*
 * Application entry point. It stores itself for static access through in() and getInstance(),
 * which return null until onCreate runs. It then hooks up the activity tracker, calls
 * FLSHelper.initFLS and requests the switch data.
 */
package acore.override;

import android.app.Application;

import acore.logic.NetDataSwitch;
import acore.override.helper.XHActivityManager;
import third.fls.FLSHelper;

/**
 * 应用的Application
 */
public class XHApplication extends Application {
    private static XHApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before the calls below, because code they reach, such as reqNetData,
        // gets the context through in().
        instance = this;
        registerActivityLifecycleCallbacks(XHActivityManager.getInstance());
        FLSHelper.initFLS(this);
        NetDataSwitch.getInstance().reqNetData();
    }

    public static XHApplication in() {
        return instance;
    }

    public static XHApplication getInstance() {
        return instance;
    }
}
