/*
 * Lifecycle callbacks, registered by the application, that keep a weak reference to the activity
 * most recently created or resumed. Static helpers such as AppCommon.openUrl use it to find the
 * current activity without keeping that activity alive. Each started activity is also passed to
 * FLSHelper.handleUI.
 */
package acore.override.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import third.fls.FLSHelper;

/**
 * 记录当前在前台的Activity，由Application的生命周期回调维护
 */
public class XHActivityManager implements Application.ActivityLifecycleCallbacks {
    private static XHActivityManager instance;
    /**
     * Weak, so a finished activity can be garbage-collected even if no destroy callback clears it.
     * It may be null.
     */
    private WeakReference<Activity> current;

    public static synchronized XHActivityManager getInstance() {
        if (instance == null) {
            instance = new XHActivityManager();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as on resume, so a new activity counts as current before it
        // reaches onResume.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        FLSHelper.handleUI(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one. Otherwise, a late destroy
        // of an older activity would wipe the reference to a newer one that has since resumed.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }
}
