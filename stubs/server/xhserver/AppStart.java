package xhserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (the host's part, README): under Robolectric, starts the server replacement,
 * launches the Activity named by -Dstart.activity (the launcher when none) with the string extras
 * of -Dstart.extras=key=value,key=value, brings it to resumed and prints the texts it shows.
 * Not a test: surefire runs it only when named, -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        AppServer.start();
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
        for (int i = 0; i < 50; i++) { // the server's answers arrive on the main looper
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        System.out.println("Activity: " + type.getName() + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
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
