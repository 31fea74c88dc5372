/*
 * Tests FLSHelper, which keeps its config, a config map and an inited flag in statics and sets up
 * the FLSManager singleton with the app's image loader and share manager. That state outlives a
 * test, so restart clears it and calls initFLS again, and setUp runs restart before each test. The
 * tests then save configs, trigger crashes or open the entry page, and call restart to see how the
 * next start behaves.
 */
package third.fls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import acore.tools.StringManager;

import com.sylavex.cooperativestorelib.main.FLSManager;
import com.sylavex.cooperativestorelib.main.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FLSHelperTest {
    private Application app;

    /** The config and the SDK are kept in statics, as for one process: start afresh. */
    public static void restart(Application app) throws Exception {
        FLSHelper.configValue = null;
        Field map = FLSHelper.class.getDeclaredField("configMap");
        map.setAccessible(true);
        // configMap is private, so it is replaced by reflection with an empty map.
        map.set(null, new HashMap<String, String>());
        FLSHelper.inited.set(false);
        FLSManager.flsManager = null;
        FLSHelper.initFLS(app);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        restart(app);
    }

    @Test
    public void initialisesOnceAndOnlyWhileTheConfigSaysOpen() throws Exception {
        assertTrue(FLSHelper.inited.get());
        FLSManager manager = FLSManager.getInstance();
        assertSame(app, manager.application);
        assertTrue(manager.getImageLoader() instanceof ClientImageLoader);
        assertTrue(manager.getShareManager() instanceof ShareClientManager);
        // After the manager is cleared, a second initFLS leaves it null, because inited is still
        // set and a repeated initialisation is skipped.
        FLSManager.flsManager = null;
        FLSHelper.initFLS(app);
        assertNull(FLSManager.flsManager);

        // With isOpen 1 saved, the restart finds the plugin closed: isOpenFLS is false and initFLS
        // sets up nothing.
        FLSHelper.saveConfig("{\"isOpen\":\"1\"}");
        restart(app);
        assertFalse(FLSHelper.isOpenFLS());
        assertFalse(FLSHelper.inited.get());
        assertNull(FLSManager.flsManager);
    }

    @Test
    public void openWebShowsTheEntryPageWithTheDeviceIdentifier() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FLSHelper.openWeb(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("领福利", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        // The entry URL must carry userId and deviceIdentify, each as 32 lowercase hex characters.
        assertTrue(url, url.matches(".*/transfer/sdk/into\\?appKey=.*&userId=[0-9a-f]{32}&.*&deviceIdentify=[0-9a-f]{32}&.*"));

        // launchFLS is expected to pass the back address on as the redirectUrl query parameter of
        // the page it opens, with the address's own query string intact.
        String back = "https://tasks.store.example/home?from=xh&tab=2";
        FLSManager.getInstance().launchFLS(activity, "", "", "", back, "d1", "领福利", "");
        assertEquals(back, Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("url")).getQueryParameter("redirectUrl"));
    }

    @Test
    public void entryIsHiddenOnChannelsTheConfigCloses() {
        Bundle meta = new Bundle();
        // The channel is read from application meta-data, so the test puts in its own meta-data
        // bundle and changes the channel entry in it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        meta.putString("UMENG_CHANNEL", "xiaomi");
        // The first channel value hides the entry and the second shows it.
        assertFalse(FLSHelper.isShow());
        meta.putString("UMENG_CHANNEL", "huawei");
        assertTrue(FLSHelper.isShow());
        // isFlsUrl recognises the app-scheme openFls.app link and rejects an ordinary web address.
        assertTrue(FLSHelper.isFlsUrl("xiangha://openFls.app?from=setting"));
        assertFalse(FLSHelper.isFlsUrl("https://www.example.com/"));
    }

    @Test
    public void crashFromTheSdkTurnsThePluginOffForTheNextStart() throws Exception {
        FLSHelper.saveConfig("{\"isOpen\":\"2\",\"text\":\"领福利\"}");
        // A crash whose stack has no SDK frame leaves isOpen at 2.
        FLSHelper.crash(new IllegalStateException("app"));
        assertEquals("2", StringManager.getFirstMap(FLSHelper.loadConfig()).get("isOpen"));

        IllegalStateException sdk = new IllegalStateException("sdk");
        // A frame from the com.sylavex package marks the crash as the SDK's. That crash rewrites
        // isOpen to 1 and keeps the other config keys, so the next start does not initialise the
        // plugin.
        sdk.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.sylavex.dialog.DoneDialog", "show", "DoneDialog.java", 1)});
        FLSHelper.crash(sdk);
        assertEquals("1", StringManager.getFirstMap(FLSHelper.loadConfig()).get("isOpen"));
        assertEquals("领福利", StringManager.getFirstMap(FLSHelper.loadConfig()).get("text"));
        restart(app);
        assertFalse(FLSHelper.inited.get());
    }
}
