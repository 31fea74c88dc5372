/*
 * Drives the mall screens YZMallHome and YouzanWebActivity against the local AppServer. Its
 * MallApi answers the app's settings request with youzanConfig and dsUrlList switches and serves
 * the mall pages under /mall. The server starts once per class, setUp waits until the homepage
 * address has arrived, and tearDown loads empty switches. Page events are produced by calling the
 * shadow WebViewClient directly, and page messages by posting to the youzanBridge JavaScript
 * interface. Login goes through LoginManager with an account created on the server, and the tests
 * check cookies, started intents and callbacks.
 */
package third.youzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.xiangha.R;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import acore.logic.LoginManager;
import acore.logic.NetDataSwitch;
import acore.logic.stat.StatUtils;
import acore.observer.ObserverManager;
import acore.tools.StringManager;
import amodule.user.activity.login.UserLogin;
import xhserver.AccountApi;
import xhserver.AppServer;
import xhserver.MallApi;

@RunWith(RobolectricTestRunner.class)
public class YouzanMallTest {
    /**
     * Signature data, given as hex, that installWeChat attaches to the fake com.tencent.mm
     * package; the share bar and the share intents depend on that package being installed.
     */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * Base address of the mall pages on AppServer, ending in /mall.
     */
    private static String mall;

    /** Before the app starts, so that its start-up request for the settings reaches the server. */
    @BeforeClass
    public static void startServer() throws Exception {
        mall = AppServer.start() + "/mall";
    }

    @Before
    public void setUp() throws Exception {
        // Cart counts persist on the server between tests, so they are cleared first.
        MallApi.carts.clear();
        // Waits until the homepage URL from the settings has been applied, so each test starts
        // with the server's switches loaded.
        assertTrue(AppServer.idleUntil(() -> !YouzanUrlConfig.getUrl("homepage").isEmpty()));
    }

    /** Empties the settings the app holds, so that the next test sees only what its own start asked for. */
    @After
    public void tearDown() throws Exception {
        loadSwitches(new JSONObject().put("youzanConfig", new JSONObject()).put("dsUrlList", new JSONObject()));
        // Clears the server-side override as well, so no switches set by this test reach the next
        // one.
        MallApi.switches = null;
    }

    @Test
    public void homeInAFreshlyStartedAppLoadsTheServersHomepageShowsTheTitleAndTheCartCount() throws Exception {
        // The logged-in user has three items in the cart; the home screen is expected to fetch
        // that count and show the tip dot.
        MallApi.carts.put(login().get("code"), 3);
        YZMallHome home = Robolectric.buildActivity(YZMallHome.class).setup().get();
        WebView page = page(home);
        assertEquals(mall + "/home", shadowOf(page).getLastLoadedUrl());
        // Finishing the page lets the activity copy the page title into its title bar.
        finish(page, mall + "/home");
        assertEquals(page.getTitle(), ((TextView) home.findViewById(xh.basic.R.id.title)).getText().toString());
        View dot = home.findViewById(R.id.tv_tab_tip);
        // The cart count arrives asynchronously, so the test waits for the dot to become visible.
        assertTrue(AppServer.idleUntil(() -> dot.getVisibility() == View.VISIBLE));
    }

    @Test
    public void cartOpensTheServerGivenAddressThenTheConfiguredOneThenTheDefault() throws Exception {
        JSONObject switches = MallApi.defaultSwitches();
        // The cart address is chosen in order: dsUrlList's shopcart, then youzanConfig's shopcart,
        // then a built-in default. Each step below removes the source above and reloads the
        // switches.
        switches.getJSONObject("dsUrlList").put("shopcart", mall + "/cart?from=switch");
        loadSwitches(switches);
        YZMallHome home = Robolectric.buildActivity(YZMallHome.class).setup().get();
        View cart = home.findViewById(R.id.shopping_cart_tip);
        cart.performClick();
        assertEquals(mall + "/cart?from=switch", nextWebUrl(home));

        switches.getJSONObject("dsUrlList").remove("shopcart");
        loadSwitches(switches);
        cart.performClick();
        assertEquals(mall + "/cart", nextWebUrl(home));

        switches.getJSONObject("youzanConfig").remove("shopcart");
        loadSwitches(switches);
        cart.performClick();
        assertEquals("https://mall.example/wsctrade/cart?kdt_id=YOUR_KDT_ID", nextWebUrl(home));
        // The three cart clicks are counted under the YZMallHome cart key in the statistics
        // preferences.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences(StatUtils.STAT_FILE, 0).getInt("YZMallHome//购物车", 0));
    }

    @Test
    public void aPageConfiguredToFollowPageLoadsIsLoadedAfterThemButNotAfterItself() throws Exception {
        JSONObject switches = MallApi.defaultSwitches();
        // pageFinishedUrls maps a key to a page that is loaded after other pages finish.
        switches.getJSONObject("youzanConfig").getJSONObject("pageFinishedUrls").put("coupon", mall + "/coupon");
        loadSwitches(switches);
        WebView page = page(Robolectric.buildActivity(YZMallHome.class).setup().get());
        finish(page, mall + "/home");
        // Finishing the home page loads the coupon page next.
        assertEquals(mall + "/coupon", shadowOf(page).getLastLoadedUrl());
        page.loadUrl(mall + "/goods/1");
        // Finishing the coupon page does not load it again, so the goods page loaded just before
        // stays the last load.
        finish(page, mall + "/coupon");
        assertEquals(mall + "/goods/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void ordersNeedLoginAndLinksOnTheHomePageOpenInTheWebScreen() throws Exception {
        YZMallHome home = Robolectric.buildActivity(YZMallHome.class).setup().get();
        // Without a login the orders button opens UserLogin; after login it opens the order list
        // in the web screen.
        home.findViewById(R.id.iv_order).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        login();
        home.findViewById(R.id.iv_order).performClick();
        assertEquals(mall + "/order/list", nextWebUrl(home));

        WebView page = page(home);
        // A link in the home page is taken over, as shown by true, and opened in YouzanWebActivity
        // instead of in place.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, mall + "/goods/1"));
        assertEquals(mall + "/goods/1", nextWebUrl(home));
    }

    @Test
    public void webScreenLoadsItsUrlWalksBackThroughHistoryAndCloses() {
        // Started without a url extra, the web screen shows a parameter-error toast and finishes.
        YouzanWebActivity bad = Robolectric.buildActivity(YouzanWebActivity.class).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());

        YouzanWebActivity web = open(mall + "/home");
        WebView page = page(web);
        assertEquals(mall + "/home", shadowOf(page).getLastLoadedUrl());
        finish(page, mall + "/home");
        // Two history entries let the back button go back one page instead of finishing, and the
        // title then shows the address of the earlier entry.
        shadowOf(page).pushEntryToHistory(mall + "/home");
        shadowOf(page).pushEntryToHistory(mall + "/goods/1");
        web.findViewById(R.id.back).performClick();
        // Going back completes through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(web.isFinishing());
        assertEquals(mall + "/home", ((TextView) web.findViewById(xh.basic.R.id.title)).getText().toString());
        // With only one entry left, back finishes the screen.
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());

        web = open(mall + "/home");
        shadowOf(page(web)).pushEntryToHistory(mall + "/home");
        shadowOf(page(web)).pushEntryToHistory(mall + "/goods/1");
        // The close button finishes the screen even when there is history to go back through.
        web.findViewById(R.id.leftClose).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareBarShowsOnProductPagesWhenWeChatIsInstalled() {
        YouzanWebActivity web = open(mall + "/goods/1");
        View bar = web.findViewById(R.id.shar_layout);
        finish(page(web), mall + "/goods/1");
        // The bar stays hidden on a product page until the package is installed; after that, only
        // /goods pages show it and the home page does not.
        assertEquals(View.GONE, bar.getVisibility());
        installWeChat(web);
        finish(page(web), mall + "/home");
        assertEquals(View.GONE, bar.getVisibility());
        finish(page(web), mall + "/goods/1");
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void pageAskingForLoginOpensLoginOrGetsTheUsersToken() throws Exception {
        YouzanWebActivity web = open(mall + "/goods/1");
        // needLogin false gets a visitor token, set as a yz_visitor cookie for the page's address.
        bridge(web).postMessage("auth", "{\"needLogin\":false}");
        assertTrue(AppServer.idleUntil(() -> cookie(mall + "/goods/1").contains("yz_visitor=")));
        // needLogin true with no user opens UserLogin for a result; cancelling it finishes the web
        // screen.
        bridge(web).postMessage("auth", "{\"needLogin\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(UserLogin.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(web.isFinishing());

        open(mall + "/cart");
        // Logging in while the cart page is open sets the user's yz_user cookie.
        String code = login().get("code");
        assertTrue(AppServer.idleUntil(() -> cookie(mall + "/cart").contains("yz_user=" + code)));
        // With the cookies wiped, an auth request from a logged-in user fetches the token again
        // instead of opening login.
        CookieManager.getInstance().removeAllCookies(null);
        web = open(mall + "/cart");
        bridge(web).postMessage("auth", "{\"needLogin\":true}");
        assertTrue(AppServer.idleUntil(() -> cookie(mall + "/cart").contains("yz_user=" + code)));
    }

    @Test
    public void loginNotificationShareAndPaymentEventsReachTheApp() {
        YouzanWebActivity web = open(mall + "/goods/1");
        // A login success sent through ObserverManager writes its cookie name and value for the
        // current page once the looper runs.
        ObserverManager.notify("YOUZAN_LOGIN_SUCCESS", new YouzanUrlConfig.LoginInfo("token", "yz_user", "u9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cookie(mall + "/goods/1").contains("yz_user=u9"));

        installWeChat(web);
        // The comments button shares the current page URL with scene 1, while a share message from
        // the page uses its own link and scene 0.
        web.findViewById(R.id.icon_wechat_comments).performClick();
        Intent wx = shadowOf(web).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(mall + "/goods/1", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        bridge(web).postMessage("share", "{\"title\":\"商品\",\"link\":\"" + mall + "/goods/2\"}");
        wx = shadowOf(web).getNextStartedActivity();
        assertEquals(mall + "/goods/2", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        String[] paid = new String[1];
        ((YZWebView) web.findViewById(R.id.webView)).setOnPayFinishedCallback((status, tid, payType) -> paid[0] = status + "/" + tid + "/" + payType);
        // The paymentFinished message hands status, tid and payType to the callback, giving
        // 1/E100/2.
        bridge(web).postMessage("paymentFinished", "{\"status\":1,\"tid\":\"E100\",\"payType\":2}");
        assertEquals("1/E100/2", paid[0]);
    }

    /**
     * Sets the server's switches, asks the app to fetch them again, and waits until the
     * youzanConfig and dsUrlList held by NetDataSwitch both equal what was sent, compared as JSON
     * text.
     */
    private static void loadSwitches(JSONObject switches) throws Exception {
        MallApi.switches = switches;
        NetDataSwitch.getInstance().reqNetData();
        assertTrue(AppServer.idleUntil(() -> switches.opt("youzanConfig").toString().equals(String.valueOf(NetDataSwitch.getInstance().getDataByKey("youzanConfig")))
                && switches.opt("dsUrlList").toString().equals(String.valueOf(NetDataSwitch.getInstance().getDataByKey("dsUrlList")))));
    }

    private static Map<String, String> login() throws Exception {
        // Creates an account on the server, gives it a token built from its code, and feeds the
        // server's login answer to LoginManager as a successful login. The returned map includes
        // the code used in cookies and cart counts.
        Map<String, String> user = AccountApi.addAccount("13712340077", "商城用户", "123456");
        user.put("token", "token-" + user.get("code"));
        LoginManager.loginSuccess(Robolectric.buildActivity(Activity.class).get(), new JSONObject(AccountApi.answer(user)).toString());
        return user;
    }

    /**
     * Calls YouzanWebActivity.start on a host activity and builds the web screen from the intent
     * it started, so the extras that start puts in are part of what is tested.
     */
    private static YouzanWebActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YouzanWebActivity.start(host, url);
        return Robolectric.buildActivity(YouzanWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String nextWebUrl(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouzanWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /**
     * The YZWebView wraps the WebView whose shadow records loads, history and the registered
     * client.
     */
    private static WebView page(Activity activity) {
        return ((YZWebView) activity.findViewById(R.id.webView)).getView();
    }

    /**
     * Calls onPageFinished on the registered client directly, as if the page had finished loading.
     */
    private static void finish(WebView page, String url) {
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
    }

    /**
     * Posting to the interface registered as youzanBridge is how the tests send page messages.
     */
    private static YouzanBrowser.Bridge bridge(Activity activity) {
        return (YouzanBrowser.Bridge) shadowOf(page(activity)).getJavascriptInterface("youzanBridge");
    }

    /**
     * String.valueOf turns a missing cookie into the text null, so the contains checks never run
     * on a null value.
     */
    private static String cookie(String url) {
        return String.valueOf(CookieManager.getInstance().getCookie(url));
    }

    /**
     * Installs a fake package under the com.tencent.mm name, signed with the signature above.
     */
    private static void installWeChat(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }
}
