package xhserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (the host's part, README): under Robolectric, starts the server replacement
 * before the app, lets the app's start-up requests answer, launches the Activity named by
 * -Dstart.activity (the launcher when none) with the string extras of
 * -Dstart.extras=key=value,key=value, brings it to resumed and prints the texts it shows and the
 * address each web view loaded.
 * Not a test: surefire runs it only when named, -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        idle(); // the app runs a moment before a screen is opened
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent = TextUtils.isEmpty(name) ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int i = pair.indexOf('=');
            if (i > 0)
                intent.putExtra(pair.substring(0, i), pair.substring(i + 1));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        System.out.println("Activity: " + type.getName() + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        print(activity.getWindow().getDecorView());
    }

    /** The server's answers arrive on the main looper. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof WebView)
            System.out.println("  WebView: " + Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0)
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
            else if (!TextUtils.isEmpty(text.getHint()))
                System.out.println("  " + view.getClass().getSimpleName() + ": [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
