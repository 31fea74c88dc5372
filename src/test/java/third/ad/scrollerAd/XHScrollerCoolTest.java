/*
 * Tests XHScrollerCool, a feed ad backed by one MaterialMeta that setUp fetches from AppServer's
 * ads endpoint and parses as a CoolResponse. The tests read ad data through the callback, trigger
 * the show and click handling, and confirm the download dialog. They check the tracking URLs the
 * server was hit with in AdsApi.hits and the statistics it received in AdsApi.statistics, and both
 * are cleared in setUp because they are static and outlive a test. The set helper edits private
 * MaterialMeta fields by reflection to reach branches that the served material does not take.
 */
package third.ad.scrollerAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import acore.tools.FileManager;
import acore.tools.HttpObserve;
import third.ad.coolads.model.CoolResponse;
import third.ad.coolads.model.MaterialMeta;
import xhserver.AdsApi;
import xhserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class XHScrollerCoolTest {
    private XHScrollerCool ad;
    private MaterialMeta meta;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AdsApi.hits.clear();
        AdsApi.statistics.clear();
        // The endpoint address is read from the system property named by AdsApi.PROPERTY;
        // blockingFirst waits for the reply, and the first material of the first ad is used.
        meta = HttpObserve.postJson(System.getProperty(AdsApi.PROPERTY), "{\"channelId\":\"c1\"}")
                .as(CoolResponse.class).blockingFirst().getAds().get(0).getMetaGroup().get(0);
        ad = new XHScrollerCool("feed", "p1", "play1", 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void adDataComesFromTheMaterialsOrFails() throws Exception {
        Map<String, String> got = new HashMap<>();
        XHScrollerAdParent.XHAdDataCallBack callBack = new XHScrollerAdParent.XHAdDataCallBack() {
            @Override
            public void onSuccees(String type, Map<String, String> map) {
                got.putAll(map);
            }

            @Override
            public void onFail(String type) {
                got.put("fail", type);
            }
        };
        // Before setNativeData there is no material, so the callback gets onFail with the type
        // api_cool.
        ad.getAdDataWithBackAdId(callBack);
        assertEquals("api_cool", got.remove("fail"));

        set("iconUrls", null);
        // With iconUrls cleared, the icon falls back to the image URL, which the iconUrl assertion
        // below checks.
        ad.setNativeData(meta);
        ad.getAdDataWithBackAdId(callBack);
        assertEquals("香哈广告", got.get("title"));
        assertEquals("广告描述", got.get("desc"));
        // The image is served by AppServer on a port chosen at start, so only the path is fixed.
        assertTrue(got.get("imgUrl").endsWith("/api/ads/image.png"));
        assertEquals(got.get("imgUrl"), got.get("iconUrl"));
        assertEquals("api_cool", got.get("type"));
    }

    @Test
    public void showPostsStatisticAndHitsWinNotice() throws Exception {
        ad.setNativeData(meta);
        // Showing the ad posts a show statistic and hits the win-notice URLs asynchronously, so
        // the test waits for both.
        ad.onResumeAd("p1", "play1");
        assertTrue(AppServer.idleUntil(() -> AdsApi.hits.containsKey("winNoticeUrls") && AdsApi.statistics.size() == 1));
        Map<String, String> stat = AdsApi.statistics.get(0);
        assertEquals("show", stat.get("event"));
        assertEquals("play1", stat.get("adPlayId"));
        assertEquals("feed", stat.get("adType"));
        assertEquals("api_cool", stat.get("key"));
    }

    @Test
    public void clickFollowsInteractionType() throws Exception {
        ad.setNativeData(meta);
        // 3, app not installed: the click address in the app's web page
        ad.onThirdClick("p1", "play1");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("third.youzan.YouzanWebActivity", web.getComponent().getClassName());
        assertEquals(meta.getClickUrl(), web.getStringExtra("url"));

        // 3, installed: the deep link
        PackageInfo info = new PackageInfo();
        info.packageName = meta.getPackageName();
        // Installing a package under the material's package name makes the same click open the
        // deep link instead and hit the deep-link success tracker.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ad.onThirdClick("p1", "play1");
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(meta.getDeepLink(), app.getDataString());
        assertTrue(AppServer.idleUntil(() -> AdsApi.hits.containsKey("arrDeepsuccTrackUrl")));

        set("interactionType", 2);
        // With interactionType 2 the click starts no activity.
        ad.onThirdClick("p1", "play1");
        assertNull(shadowOf(activity).getNextStartedActivity());

        set("interactionType", 1);
        // Type 1 opens the click URL in the web screen. Four clicks have now been made in all, and
        // each posted a click statistic, so the wait is for four entries and every one must be a
        // click event.
        ad.onThirdClick("p1", "play1");
        assertEquals(meta.getClickUrl(), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertTrue(AppServer.idleUntil(() -> AdsApi.hits.containsKey("winCNoticeUrls") && AdsApi.statistics.size() == 4));
        for (Map<String, String> stat : AdsApi.statistics)
            assertEquals("click", stat.get("event"));
    }

    @Test
    public void sureDownloadAsksThenDownloadsAndInstalls() throws Exception {
        // With the only activity finished, showSureDownload shows no dialog, so a fresh activity
        // is built before the second try.
        activity.finish();
        ad.showSureDownload(meta, "play1", "p1", "sure1", "{}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showSureDownload(meta, "play1", "p1", "sure1", "{}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog posts no statistic by itself; the download event comes only after the
        // user confirms.
        assertTrue(AdsApi.statistics.isEmpty());

        // Confirming is expected to download the file into the SD cache as adapp.apk, hit the
        // install and download trackers, post one download statistic with the given adType, and
        // start the package installer for that file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppServer.idleUntil(() -> AdsApi.hits.containsKey("arrIntallTrackUrl")
                && AdsApi.hits.containsKey("arrDownloadTrackUrl") && AdsApi.statistics.size() == 1));
        assertEquals("download", AdsApi.statistics.get(0).get("event"));
        assertEquals("sure1", AdsApi.statistics.get(0).get("adType"));
        File apk = new File(FileManager.getSDCacheDir(), "adapp.apk");
        assertTrue(apk.isFile());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    /**
     * Writes a private field of meta by reflection so a test can force a branch; setUp fetches
     * meta again, so the change does not carry over to the next test.
     */
    private void set(String field, Object value) throws Exception {
        Field f = MaterialMeta.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(meta, value);
    }
}
