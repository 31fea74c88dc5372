/*
 * Robolectric tests cover the news task screens: NewsPageListActivity with its tab strip and
 * per-tab NewsPageListFragment, the older single-list NewsListActivity, and the
 * NewsAdWebViewActivity article screen. Each screen holds a provider WebView whose "flsBridge"
 * interface the tests call as the page would, passing lenient JSON with unquoted keys and single
 * quotes. Requests a screen sends to its page are read as the provider's last loaded URL. Bridge
 * answers post work to the main looper, so idle() must follow before the views are checked. The
 * static helpers are shared by all tests and build on one another: openFragment, then
 * fragmentWithTasks, then assertAds.
 */
package com.sylavex.cooperativestorelib.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.adapter.TaskListAdapter;
import com.sylavex.adview.CsjExpressAdView;
import com.sylavex.adview.GdtAdView;
import com.sylavex.adview.GdtAdView2;
import com.sylavex.adview.KsAdView;
import com.sylavex.adview.PxAdView;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.NewsProviderManager;
import com.sylavex.view.TabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTaskScreensTest {

    /**
     * cid '2' matches the second entry of TABS, so that tab starts selected and its fragment is
     * shown first.
     */
    static final String CONFIG = "{cid:'2',taskTitle:'读资讯',topDes:'每篇读满30秒得金币'}";
    static final String TABS = "[{cid:'1',name:'推荐'},{cid:'2',name:'娱乐'},{cid:'3',name:'体育'}]";
    /**
     * News and advert rows alternate, so rows 1 and 3 are the ones that can take an ad view. The
     * list holds four items, which puts the load-more footer at position 4.
     */
    static final String TASKS = "[{type:'news',title:'第一篇',url:'http://localhost/a1',cid:'2',aid:'a1'},{type:'advert'},"
            + "{type:'news',title:'第二篇',url:'http://localhost/a2',cid:'2',aid:'a2'},{type:'advert'}]";

    static void idle() {
        // Runs only the tasks already due, not delayed ones. The rotating-ad test uses idleFor to
        // move the clock instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NewsProviderManager.JsBridge page(WebView webView) {
        return (NewsProviderManager.JsBridge) shadowOf(webView).getJavascriptInterface("flsBridge");
    }

    static void loaded(WebView webView) {
        // Fires page-finished with PROVIDER_URL. That is what makes a screen send its first
        // request to the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, NewsProviderManager.PROVIDER_URL);
    }

    static String asked(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    static String withAds(String ads) {
        // endStatus 0 leaves the list open, so the footer asks for more pages.
        return "{cid:'2',taskTitle:'读资讯',endStatus:0,adConfig:" + ads + "}";
    }

    static NewsPageListActivity openPage(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPageListActivity.class).putExtra("json", json);
        // setup() runs create through resume. A bad "json" extra makes the activity finish during
        // that call.
        return Robolectric.buildActivity(NewsPageListActivity.class, intent).setup().get();
    }

    /** The list screen with its tabs answered; the configured tab's fragment is shown. */
    static NewsPageListFragment openFragment() {
        NewsPageListActivity activity = openPage(CONFIG);
        page(activity.findViewById(R.id.web_view)).flsNewsTabList(TABS);
        // The tab answer is posted, so currentFragment stays unset until the looper idles.
        idle();
        return (NewsPageListFragment) activity.currentFragment;
    }

    static NewsPageListFragment fragmentWithTasks(String config) {
        NewsPageListFragment fragment = openFragment();
        // Each fragment has its own provider WebView inside its view, separate from the
        // activity's.
        page(fragment.getView().findViewById(R.id.web_view)).flsNewsTaskList(config, TASKS);
        idle();
        return fragment;
    }

    static View row(RecyclerView recyclerView, int position) {
        // A RecyclerView makes no view holders until it is measured and laid out.
        // findViewHolderForAdapterPosition gives null for any position not laid out in the
        // 2000-pixel height.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pageListClosesWithoutConfig() {
        // An empty string and a JSON array both fail as config, and the screen finishes at once.
        assertTrue(openPage("").isFinishing());
        assertTrue(openPage("[1]").isFinishing());
    }

    @Test
    public void pageListShowsTabsSwitchesPagesAndReturnsConfig() {
        NewsPageListActivity activity = openPage(CONFIG);
        assertEquals("读资讯", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每篇读满30秒得金币", ((TextView) activity.findViewById(R.id.tv_news_tip)).getText().toString());
        WebView provider = activity.findViewById(R.id.web_view);
        assertTrue(provider.getSettings().getJavaScriptEnabled());
        loaded(provider);
        assertTrue(asked(provider).contains("clientCallNewsTaskList"));

        page(provider).flsNewsTabList(TABS);
        // The tab strip stays hidden until the posted tab work runs.
        assertEquals(View.GONE, activity.findViewById(R.id.news_tab_cate).getVisibility());
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.news_tab_cate).getVisibility());
        LinearLayout strip = activity.scrollView.getLinear();
        // Three tabs are built. Index 1 (cid '2') is selected and its fragment is visible.
        assertEquals(3, strip.getChildCount());
        assertTrue(strip.getChildAt(1).isSelected());
        assertEquals("2", ((NewsPageListFragment) activity.currentFragment).cid);
        assertTrue(activity.currentFragment.isVisible());

        // Tapping a tab swaps the current fragment to that cid and moves the selection to it.
        strip.getChildAt(0).performClick();
        idle();
        assertEquals("1", ((NewsPageListFragment) activity.currentFragment).cid);
        assertTrue(strip.getChildAt(0).isSelected());
        assertFalse(strip.getChildAt(1).isSelected());

        activity.findViewById(R.id.iv_hh_news_more).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hh_lv_more_view).getVisibility());
        // Opening the more view shows every tab as a list row. Picking one closes the view,
        // switches the fragment, and selects both the strip tab and the list row.
        View third = row(activity.recyclerView, 2);
        assertEquals("体育", ((TextView) third).getText().toString());
        third.performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.hh_lv_more_view).getVisibility());
        assertEquals("3", ((NewsPageListFragment) activity.currentFragment).cid);
        assertTrue(((TabView) strip.getChildAt(2)).isSelected());
        assertTrue(row(activity.recyclerView, 2).isSelected());

        // Back returns result code 10000 carrying the original config string unchanged.
        activity.onBackPressed();
        assertEquals(10000, shadowOf(activity).getResultCode());
        assertEquals(CONFIG, shadowOf(activity).getResultIntent().getStringExtra("config"));
    }

    @Test
    public void pagesAreNotAddedTwiceAfterRecreationAndAPagerAdapterMakesThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPageListActivity.class).putExtra("json", CONFIG);
        ActivityController<NewsPageListActivity> controller = Robolectric.buildActivity(NewsPageListActivity.class, intent).setup();
        page(controller.get().findViewById(R.id.web_view)).flsNewsTabList(TABS);
        idle();
        // After recreation the fragment manager must hold only the current fragment, so restored
        // pages are not added a second time.
        NewsPageListActivity activity = controller.recreate().get();
        // the screen's own provider view, drawn over its pages
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page((WebView) root.getChildAt(root.getChildCount() - 1)).flsNewsTabList(TABS);
        idle();
        assertEquals(Collections.singletonList(activity.currentFragment), activity.getSupportFragmentManager().getFragments());

        // a pager given this adapter makes its first page
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager()) {
        };
        adapter.fragments = Arrays.asList(NewsPageListFragment.newInstance(CONFIG, "1"), NewsPageListFragment.newInstance(CONFIG, "3"));
        activity.viewPager.setAdapter(adapter);
        // Measuring the pager makes it fill its first page, which adds the first fragment to the
        // manager.
        activity.viewPager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertTrue(adapter.fragments.get(0).isAdded());
    }

    @Test
    public void fragmentListsTasksLoadsMoreAndOpensNews() {
        NewsPageListFragment fragment = openFragment();
        WebView provider = fragment.getView().findViewById(R.id.web_view);
        loaded(provider);
        // The fragment's first request carries its cid with resType "start".
        assertTrue(asked(provider).contains("'{\"cid\":\"2\",\"resType\":\"start\"}'"));

        page(provider).flsNewsTaskList(withAds("{sort:['gdt'],gdt:{configFlow:{advertId:'g1'}}}"), TASKS);
        idle();
        // Once tasks arrive, the loading view hides and both advert rows get a GdtAdView. Row 1's
        // FrameLayout holds that exact ad view.
        assertEquals(View.GONE, fragment.tvLoadingView.getVisibility());
        TaskListAdapter adapter = fragment.taskAdapter;
        assertEquals(4, adapter.data.size());
        assertTrue(adapter.data.get(1).adView instanceof GdtAdView);
        assertTrue(adapter.data.get(3).adView instanceof GdtAdView);
        assertEquals("第一篇", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.tv_task_title)).getText().toString());
        assertTrue(((FrameLayout) row(fragment.recyclerView, 1)).getChildAt(0) == adapter.data.get(1).adView);

        // the footer asks for the next page
        row(fragment.recyclerView, 4);
        idle();
        assertTrue(asked(provider).contains("\"resType\":\"after\""));
        // endStatus 1 plus one task brings the list to 5 items. Binding the new footer at position
        // 5 sets loadEnd and shows the end text.
        page(provider).flsNewsTaskList("{cid:'2',endStatus:1}", "[{type:'news',title:'第三篇',url:'http://localhost/a3'}]");
        idle();
        assertEquals(5, adapter.data.size());
        row(fragment.recyclerView, 5);
        idle();
        assertTrue(adapter.loadEnd);
        assertEquals("没有更多了", ((TextView) ((FrameLayout) row(fragment.recyclerView, 5)).getChildAt(0)).getText().toString());

        Activity activity = fragment.getActivity();
        // Tapping an advert row starts nothing. Tapping a news row opens NewsAdWebViewActivity
        // with that row's url and aid.
        row(fragment.recyclerView, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        row(fragment.recyclerView, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsAdWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://localhost/a1", opened.getStringExtra("url"));
        assertEquals("a1", opened.getStringExtra("aid"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, tapping a news row only shows the network-error toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(fragment.recyclerView, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("您当前网络异常，会导致后续任务无效，请在网络良好的情况下进行任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertRowsFollowPlatformOrderSkippingUnusablePlatforms() {
        // ks without a flow slot and df are skipped
        assertAds(GdtAdView.class, "{sort:['df','ks','gdt'],ks:{},gdt:{configFlow:{advertId:'g1'}}}");
        // a ks id that is no number falls back to pj
        assertAds(PxAdView.class, "{sort:['ks','pj'],ks:{configFlow:{advertId:'x'}},pj:{configFlow:{advertId:'p1'}}}");
        // an empty gdt id falls back to the rendered csj express ads
        assertAds(CsjExpressAdView.class, "{sort:['gdt','csj'],gdt:{configFlow:{advertId:''}},cjs:{configFlow:{advertId:'c1'}}}");
        // A numeric ks flow id is usable, so ks is taken first.
        assertAds(KsAdView.class, "{sort:['ks'],ks:{configFlow:{advertId:'123'}}}");
        // no usable platform, or none known here: the tasks show without ads
        assertAds(null, "{sort:['pj','df'],pj:{configFlow:{advertId:''}}}");
        assertAds(null, "{sort:['bd']}");
    }

    /**
     * A null type means no ad view at all. Row 0 is news and never gets one.
     */
    static void assertAds(Class<?> type, String ads) {
        List<com.sylavex.cooperativestorelib.main.entity.TaskEntity> data = fragmentWithTasks(withAds(ads)).taskAdapter.data;
        assertEquals(4, data.size());
        for (int i : new int[]{1, 3}) {
            assertEquals(type, data.get(i).adView == null ? null : data.get(i).adView.getClass());
        }
        assertNull(data.get(0).adView);
    }

    @Test
    public void olderListShowsTasksAndTabsReloadIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("json", CONFIG);
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        WebView provider = activity.findViewById(R.id.web_view);
        page(provider).flsNewsTabList(TABS);
        // This older screen takes tabs and tasks back to back with one idle. Its pj config gives
        // PxAdView rows.
        page(provider).flsNewsTaskList(withAds("{sort:['pj'],pj:{configFlow:{advertId:'p1'}}}"), TASKS);
        idle();
        assertEquals("读资讯", activity.titleView.getText().toString());
        assertEquals(4, activity.taskAdapter.data.size());
        assertTrue(activity.taskAdapter.data.get(1).adView instanceof PxAdView);
        assertTrue(activity.tabScrollView.getLinear().getChildAt(1).isSelected());

        // Tapping the third tab shows the loading view and requests cid '3' from the start. The
        // answer replaces the list instead of appending to it.
        activity.tabScrollView.getLinear().getChildAt(2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_loading_view).getVisibility());
        assertTrue(asked(provider).contains("'{\"cid\":\"3\",\"resType\":\"start\"}'"));
        page(provider).flsNewsTaskList(CONFIG, "[{type:'news',title:'体育一',url:'http://localhost/s1'}]");
        idle();
        assertEquals(1, activity.taskAdapter.data.size());
        assertEquals("体育一", activity.taskAdapter.data.get(0).title);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_loading_view).getVisibility());
    }

    @Test
    public void emptyConfigKeepsTheLastAndAPageWithoutAdvertsEndsTheList() {
        String pj = withAds("{sort:['pj'],pj:{configFlow:{advertId:'p1'}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("json", CONFIG);
        NewsListActivity older = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        WebView provider = older.findViewById(R.id.web_view);
        // An empty config string keeps the config from the intent, so the title stays. Answering a
        // page with "[]" then sets loadEnd and leaves the four items untouched.
        page(provider).flsNewsTaskList("", TASKS);
        idle();
        assertEquals("读资讯", older.titleView.getText().toString());
        page(provider).flsNewsTaskList(pj, "[]");
        idle();
        assertEquals(4, older.taskAdapter.data.size());
        assertTrue(older.taskAdapter.loadEnd);

        // The fragment follows the same two rules as the older screen.
        NewsPageListFragment fragment = openFragment();
        provider = fragment.getView().findViewById(R.id.web_view);
        page(provider).flsNewsTaskList("", TASKS);
        idle();
        page(provider).flsNewsTaskList(pj, "[]");
        idle();
        assertEquals(4, fragment.taskAdapter.data.size());
        assertTrue(fragment.taskAdapter.loadEnd);
    }

    static NewsAdWebViewActivity openArticle(boolean canBack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsAdWebViewActivity.class)
                .putExtra("url", "http://localhost/a1").putExtra("cid", "2").putExtra("aid", "a1")
                .putExtra("title", "读资讯").putExtra("canGoBack", canBack);
        return Robolectric.buildActivity(NewsAdWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void articleCountsDownThenReportsTaskComplete() throws InterruptedException {
        NewsAdWebViewActivity activity = openArticle(true);
        // webView shows the article, while nativeWebView is the provider. On finish, the provider
        // asks for the detail config with the cid and aid.
        assertEquals("http://localhost/a1", asked(activity.webView));
        loaded(activity.nativeWebView);
        assertTrue(asked(activity.nativeWebView).contains("clientCallNewsDetailConfig('{\"cid\":\"2\",\"aid\":\"a1\"}')"));

        // ingStatus 0 with rewardTime 1 starts a countdown that runs on real time. The loop
        // therefore polls up to 40 times at 100 ms (about 4 s), idling each pass.
        page(activity.nativeWebView).flsNewsConfig("{ingStatus:0,rewardTime:1}");
        idle();
        for (int i = 0; i < 40 && !asked(activity.nativeWebView).contains("clientCallNewsTaskComplete"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(asked(activity.nativeWebView).contains("clientCallNewsTaskComplete('{\"cid\":\"2\",\"aid\":\"a1\"}')"));
        // On completion the progress ratio reaches 1 and the timer field is cleared to null.
        assertEquals(1f, activity.progressBar.getRatio(), 0.001);
        assertNull(activity.timer);
    }

    @Test
    public void doneArticleShowsMessageAndRotatingBottomAd() {
        NewsAdWebViewActivity activity = openArticle(true);
        // ingStatus 1 shows the done message and showAdvert 1 shows the bottom ad. csj has no slot
        // and ks 'k' is not a number, so gdt's configFlowTu slot supplies GdtAdView2.
        page(activity.nativeWebView).flsNewsConfig("{ingStatus:1,showMsg:'今日已读满',showAdvert:1,advertChangeTIme:5,"
                + "adConfig:{sort:['csj','ks','gdt'],ks:{configFlowTu:{advertId:'k'}},gdt:{configFlowTu:{advertId:'g2'}}}}");
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_done).getVisibility());
        assertEquals("今日已读满", ((TextView) activity.findViewById(R.id.tv_done_msg)).getText().toString());
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        View first = activity.adContainer.getChildAt(0);
        assertTrue(first instanceof GdtAdView2);

        // advertChangeTIme 5 means that after 5 seconds the container holds a single new view in
        // place of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, activity.adContainer.getChildCount());
        assertTrue(activity.adContainer.getChildAt(0) != first);
    }

    @Test
    public void articleBackFollowsCanGoBackAndPageCanClose() {
        // With canGoBack true and history present, back calls goBack once and stays.
        // flsBackNewsList still finishes the screen.
        NewsAdWebViewActivity activity = openArticle(true);
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        ((NewsAdWebViewActivity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("flsBridge")).flsBackNewsList();
        assertTrue(activity.isFinishing());

        // With canGoBack false, back finishes the screen even though the WebView has history.
        NewsAdWebViewActivity noBack = openArticle(false);
        shadowOf(noBack.webView).setCanGoBack(true);
        noBack.onBackPressed();
        assertTrue(noBack.isFinishing());
    }
}
