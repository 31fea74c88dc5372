/*
 * Robolectric tests drive WebviewActivity the way its page would. Each test opens the activity
 * with an intent carrying a url and an optional title, then fires WebView client callbacks by hand
 * and calls the "flsBridge" JavaScript interface directly. The activity answers the page by
 * loading script, so each answer is read back as the shadow WebView's last loaded URL. Many bridge
 * calls post their work to the main looper, some with a delay, so page() must run before an answer
 * is checked. open() must run first, because it sets the shared fields every test uses.
 */
package com.sylavex.cooperativestorelib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.news.NewsPageListActivity;
import com.sylavex.init.AdSdkInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import acore.tools.FileManager;
import third.fls.FLSHelperTest;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * The bridge acts only while this URL is the page last started; bridgeServesOnlyTheTaskPages
     * shows that calls made from another host are ignored.
     */
    private static final String TASK_URL = "https://tasks.store.example/task/home";
    /**
     * Each of these fields is replaced by every open() call, so a test that reopens the activity
     * keeps working on the newest instance.
     */
    private Application app;
    private WebviewActivity activity;
    private ShadowWebView web;
    private WebviewActivity.JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gives each test a freshly started helper. The tip test writes a config file and restarts
        // the helper again, so the new config is read.
        FLSHelperTest.restart(app);
    }

    private void open(String url, String title) {
        Intent intent = new Intent(app, WebviewActivity.class).putExtra("url", url).putExtra("title", title);
        // setup() takes the activity through create, start and resume, so its views and WebView
        // are ready before the shadow is read.
        activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        web = shadowOf(activity.webView);
        // Robolectric's WebView loads nothing, so the page-start callback is fired here with the
        // opened URL. The bridge's task-page checks depend on which page last started.
        web.getWebViewClient().onPageStarted(activity.webView, url, null);
        bridge = (WebviewActivity.JsBridge) web.getJavascriptInterface("flsBridge");
    }

    /** What the page was last asked to run, once the posted work (and its 200 ms delay) has run. */
    private String page() {
        // Runs posted tasks due within 300 ms, which covers the 200 ms delay. A shorter idle could
        // return the previous answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return web.getLastLoadedUrl();
    }

    @Test
    public void showsTitleProgressAndOfflineView() {
        // With no title extra, the title shown after the page finishes comes from
        // webView.getTitle().
        open(TASK_URL, null);
        assertEquals(TASK_URL, web.getLastLoadedUrl());
        ProgressBar progress = activity.findViewById(R.id.progress);
        // The progress bar shows while a page is loading and hides once onPageFinished fires.
        web.getWebViewClient().onPageStarted(activity.webView, TASK_URL, null);
        web.getWebChromeClient().onProgressChanged(activity.webView, 60);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(60, progress.getProgress());
        web.getWebViewClient().onPageFinished(activity.webView, TASK_URL);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(activity.webView.getTitle(), activity.title.getText().toString());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.webView.getSettings().getMixedContentMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());

        // With no active network, the next page finish swaps the content view for the rv_network
        // view.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        web.getWebViewClient().onPageFinished(activity.webView, TASK_URL);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_network).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());

        // A title extra overrides the page's own title.
        open(TASK_URL, "领福利");
        web.getWebViewClient().onPageFinished(activity.webView, TASK_URL);
        assertEquals("领福利", activity.title.getText().toString());
    }

    @Test
    public void tipGoesAboveThePageWhenTheConfigAsks() throws Exception {
        // With both isOpen and isShowTip set to "2", the WebView is wrapped in a LinearLayout
        // whose first child is the tip text. That wrapper sits inside a RelativeLayout.
        FileManager.saveFileToCompletePath(FileManager.getDataDir() + "flsConfig",
                "{\"isOpen\":\"2\",\"isShowTip\":\"2\",\"tip\":{\"multipleText\":\"活动即将下线\"}}");
        FLSHelperTest.restart(app);
        open(TASK_URL, "领福利");
        ViewGroup wrapper = (ViewGroup) activity.webView.getParent();
        assertTrue(wrapper instanceof LinearLayout);
        assertEquals("活动即将下线", ((TextView) wrapper.getChildAt(0)).getText().toString());
        assertTrue(wrapper.getParent() instanceof RelativeLayout);
    }

    @Test
    public void backAndCloseAsThePageSays() {
        // Away from the task page, the back button finishes the activity directly.
        open("https://coop-store.example/other", null);
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());

        open(TASK_URL, null);
        // On the task page, close does not finish. It loads a script that calls the page's
        // clientCallCanClose if one exists, and otherwise calls back into flsClose.
        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(web.getLastLoadedUrl().contains("clientCallCanClose()}else{window.flsBridge.flsClose()}"));
        bridge.flsClose();
        assertTrue(activity.isFinishing());

        open(TASK_URL, null);
        // Going back with -1 stays on the screen while the WebView has history, and finishes once
        // it has none. page() flushes the posted work between the two checks.
        web.setCanGoBack(true);
        bridge.flsGoBackOrForward(-1);
        page();
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        bridge.flsGoBackOrForward(-1);
        page();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeServesOnlyTheTaskPages() {
        open(TASK_URL, null);
        // Starting a page on another host stops the bridge, so the paste leaves the clipboard
        // empty and flsClose does not finish.
        web.getWebViewClient().onPageStarted(activity.webView, "https://ads.example/landing", null);
        bridge.clientCallPasteConChange("XH2024");
        bridge.flsClose();
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadAnswersThePage() throws Exception {
        open(TASK_URL, null);
        // An empty url gets the '0' failure answer straight away, without any file work.
        bridge.flsDownload("", "{}");
        assertTrue(page().contains("downloadFileReturn('0','url is Empty')"));

        // The storage permission lets the download go ahead. The file: URI keeps the copy local,
        // with no network needed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File source = new File(app.getCacheDir(), "task.apk");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write("apk".getBytes());
        }
        bridge.flsDownload(source.toURI().toString(), "{}");
        String answer = web.getLastLoadedUrl();
        // The download finishes off the main thread, so the loop polls up to 100 times at 20 ms
        // (about 2 s). Each pass idles the looper so the posted answer reaches the WebView.
        for (int i = 0; i < 100 && !answer.contains("downloadFileReturn('1'"); i++) {
            Thread.sleep(20);
            answer = page();
        }
        // Pulls the second argument of downloadFileReturn('1', ...), the saved path. Its contents
        // must match the three bytes written above.
        String path = answer.replaceAll(".*downloadFileReturn\\('1','([^']*)'.*", "$1");
        assertEquals("apk", FileManager.readFile(path));
    }

    @Test
    public void videosAnswerFailToThePage() {
        open(TASK_URL, null);
        // No ad loads under test, so the reward video answers "fail" with watchAgain true and
        // shows a toast. The first argument echoes the task JSON.
        bridge.flsShowRewardAd("{\"taskId\":1}", "{\"hasButton\":true}");
        String answer = page();
        assertTrue(answer, answer.contains("clientBackDataRewardEnter('{\"taskId\":1}','{"));
        assertTrue(answer, answer.contains("\"status\":\"fail\"") && answer.contains("\"watchAgain\":true"));
        assertEquals("手气不好，请再点击一次", ShadowToast.getTextOfLatestToast());

        // The ks full-screen video answers through the same clientBackDataRewardEnter callback.
        bridge.flsKsVideoFullScreen("{\"taskId\":2}", "{}");
        answer = page();
        assertTrue(answer, answer.contains("clientBackDataRewardEnter('{\"taskId\":2}'") && answer.contains("\"status\":\"fail\""));
    }

    @Test
    public void rewardPopupShowsItsAdAndButtons() {
        open(TASK_URL, null);
        String json = "{\"title\":\"恭喜获得\",\"content\":\"100金币\",\"hasButton\":true,\"actionType\":\"close\"}";
        // Given a ks sort, the popup dialog shows the title and reports success via
        // clientBackDataInfoFlowEnter. It also places exactly one view in fl_done_ad.
        bridge.flsMoneyPopButtonFree(json, "{\"adConfig\":{\"sort\":[\"ks\"]}}");
        String answer = page();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("恭喜获得", ((TextView) dialog.findViewById(R.id.tv_done_title)).getText().toString());
        assertTrue(answer, answer.contains("clientBackDataInfoFlowEnter(") && answer.contains("\"status\":\"success\""));
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_done_ad)).getChildCount());

        // Close echoes the popup JSON through clientCallPopupClose and dismisses the dialog.
        dialog.findViewById(R.id.tv_done_close).performClick();
        assertTrue(web.getLastLoadedUrl().contains("clientCallPopupClose('" + json + "')"));
        assertFalse(dialog.isShowing());

        bridge.flsMoneyPopButtonFree(json, "{}");
        page();
        // The button echoes the JSON through clientCallLookVideoAgain, then finishes with result
        // code 10000 and sourceType "continue".
        dialog.findViewById(R.id.tv_done_button).performClick();
        assertTrue(web.getLastLoadedUrl().contains("clientCallLookVideoAgain('" + json + "')"));
        assertEquals(10000, shadowOf(activity).getResultCode());
        assertEquals("continue", shadowOf(activity).getResultIntent().getStringExtra("sourceType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stayPopupAndAdInit() {
        open(TASK_URL, null);
        // initFLSAd stores the parsed config in the static AdSdkInitializer.adConfig, read back
        // here down to the flow advertId.
        bridge.initFLSAd("{\"sort\":[\"ks\"],\"ks\":{\"configFlow\":{\"advertId\":\"9001\"}}}");
        page();
        assertEquals("9001", AdSdkInitializer.adConfig.ks.configFlow.advertId);

        bridge.flsShowDetainHomeTask("{\"title\":\"再做一个任务\"}", "{\"step\":3}");
        page();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("再做一个任务", ((TextView) dialog.findViewById(R.id.tv_stay_title)).getText().toString());
        // Leave calls the page's leave callback with no arguments and dismisses the dialog.
        dialog.findViewById(R.id.tv_stay_leave).performClick();
        assertTrue(web.getLastLoadedUrl().contains("clientCallDetainTaskGoLeaveEnter()"));
        assertFalse(dialog.isShowing());

        bridge.flsShowDetainHomeTask("{}", "{\"step\":3}");
        page();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_stay_continue).performClick();
        // Continue passes the second bridge argument to the page verbatim.
        assertTrue(web.getLastLoadedUrl().contains("clientCallDetainTaskGoContinueEnter({\"step\":3})"));
    }

    @Test
    public void weChatShareStatusAndShare() throws Exception {
        open(TASK_URL, null);
        // With WeChat not installed, the status is 0, and sharing shows a toast and starts
        // nothing.
        bridge.flsGetWxShare("share1");
        assertTrue(page().contains("clientCallWxShareBack('share1','{\"status\":0}')"));
        String invite = "{\"type\":\"friend\",\"title\":\"赚金币\",\"url\":\"https://tasks.store.example/invite\"}";
        bridge.flsWxShareCall(invite);
        page();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The SDK checks the installed package's signature, so the fake package carries the
        // signature the SDK expects, read by reflection from WXApiImplComm.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        bridge.flsGetWxShare("share2");
        assertTrue(page().contains("clientCallWxShareBack('share2','{\"status\":1}')"));
        bridge.flsWxShareCall(invite);
        page();
        // Sharing now starts an activity in that package carrying the webpage URL. Type "friend"
        // maps to scene 0 and "circle" to scene 1.
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("https://tasks.store.example/invite", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        bridge.flsWxShareCall(invite.replace("friend", "circle"));
        page();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void clipboardAndNewsTasks() {
        open(TASK_URL, null);
        // The paste call puts the text on the clipboard, and getClip answers flsClip with that
        // text quoted.
        bridge.clientCallPasteConChange("XH2024");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XH2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bridge.getClip();
        assertTrue(page().contains("flsClip(\"XH2024\")"));

        // Starting this task opens NewsPageListActivity at once, with no looper idle needed.
        bridge.clientCallTaskStartVersionTwo("{\"title\":\"看资讯\"}", "{}");
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertNotNull(news);
        assertEquals(NewsPageListActivity.class.getName(), news.getComponent().getClassName());
    }
}
