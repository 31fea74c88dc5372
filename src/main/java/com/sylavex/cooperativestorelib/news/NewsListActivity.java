/*
 * Shows a paged list of news tasks described by a JSON config from the launching intent, fills its
 * "advert" entries with native ads from several networks, and offers category tabs. onCreate
 * parses the config and builds the views, and the NewsProviderManager created in initViews fetches
 * pages and answers through the NewsListCallback methods. Each page goes through onTaskList,
 * prepareAds, loadAds and one network loader, and ends in refreshTaskList, which hands out the
 * shared adViews and builds or extends the adapter. A tab click changes cid and drops the adapter
 * so the next page replaces the list, while scrolling to the end asks for the following page.
 */
package com.sylavex.cooperativestorelib.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fulishe.ad.client.PxError;
import com.fulishe.ad.client.PxLoadListener;
import com.fulishe.ad.client.PxNativeInfo;
import com.fulishe.ad.client.PxNativeLoader;
import com.sylavex.ad.AdUtils;
import com.sylavex.ad.CsjAdLoader;
import com.sylavex.ad.GdtAdLoader;
import com.sylavex.adapter.TabAdapter;
import com.sylavex.adapter.TaskListAdapter;
import com.sylavex.callback.NewsListCallback;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.AdConfig;
import com.sylavex.cooperativestorelib.main.NewsProviderManager;
import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;
import com.sylavex.cooperativestorelib.widget.CenterShowHorizontalScrollView;
import com.sylavex.holder.TaskViewHolder;
import com.sylavex.listener.LoadMoreListener;
import com.sylavex.listener.TaskItemClickListener;
import com.sylavex.network.NetworkUtils2;
import com.sylavex.adview.AdViewHolder;
import com.sylavex.adview.CsjAdView;
import com.sylavex.adview.GdtAdView;
import com.sylavex.adview.KsAdView;
import com.sylavex.adview.PxAdView;
import com.sylavex.view.TabView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the NewsListCallback of its own NewsProviderManager, so page, tab and config results all
 * arrive in this activity.
 */
public class NewsListActivity extends Activity implements NewsListCallback {

    public TaskListAdapter taskAdapter;
    public RecyclerView recyclerView;
    public RecyclerView moreRecyclerView;

    /**
     * Ad views collected by whichever network loader ran for the current page; refreshTaskList
     * hands them out in order to advert entries, and the Px path may add null entries.
     */
    public List<AdViewHolder> adViews = new ArrayList<>();
    /**
     * Becomes true after the first onTaskList, so newsConfig and the title are taken from the kept
     * JSON only once.
     */
    public boolean configLoaded;
    /**
     * Category id sent with every page request; it starts as the config's cid and changes on each
     * tab click.
     */
    public String cid;
    public int pageIndex = 0;
    /**
     * Latest readable config JSON; it is passed with every page request and returned to the caller
     * from onBackPressed.
     */
    public String json;
    public NewsProviderManager providerManager;
    public NewsConfig newsConfig;
    /**
     * Paging mode passed to NewsConfig.transJson: "start" for the first page of a category,
     * "after" for each later page.
     */
    public String loadType = "start";
    public TextView titleView;
    public CenterShowHorizontalScrollView tabScrollView;
    public List<NewsTabEntity> tabEntities = new ArrayList<>();
    /**
     * One TabView per entry of tabEntities, in the same order, so a single position indexes both
     * lists.
     */
    public List<TabView> tabViews = new ArrayList<>();
    public TabAdapter tabAdapter;

    /**
     * Must run after cid is set in onCreate, since the provider manager receives cid when it is
     * constructed.
     */
    public final void initViews() {
        // Returning true marks every touch on tv_content as handled.
        findViewById(R.id.tv_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tabScrollView = (CenterShowHorizontalScrollView) findViewById(R.id.scrollView);
        // The tab strip starts empty; initTabs adds the tabs once the provider reports them.
        tabScrollView.getLinear().removeAllViews();
        findViewById(R.id.iv_hh_news_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the overlay holding moreRecyclerView's grid of all tabs; initTabs wires
                // the overlay's close button.
                findViewById(R.id.hh_lv_more_view).setVisibility(View.VISIBLE);
            }
        });
        titleView = (TextView) findViewById(R.id.tv_title);
        WebView webView = (WebView) findViewById(R.id.web_view);
        json = getIntent().getStringExtra("json");
        // The manager gets the web view, this activity as callback, the config JSON and the
        // current cid, and its results come back through onTaskList and onTabList.
        providerManager = new NewsProviderManager(this, webView, this, json, cid);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //选中tab
    public final void selectTab(int position) {
        // Marks exactly the entry at position as selected; an out-of-range position leaves every
        // entry unselected.
        for (int i = 0; i < tabEntities.size(); i++) {
            tabEntities.get(i).setSelected(i == position);
        }
        // The TabViews and the grid adapter use the same entity objects, so each redraws from the
        // flag just set.
        for (TabView tabView : tabViews) {
            tabView.refreshSelection();
        }
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; the config is read from the JSON in onCreate and onTaskList instead.
     */
    @Override
    public void onNewsConfig(NewsConfig newsConfig) {

    }

    /**
     * The latest readable json is kept for reloads and for the back result; one that is empty or
     * not a config leaves the last one in place. The title comes only from the first config kept,
     * while the tip text is updated on every call.
     */
    @Override
    public void onTaskList(String json, List<TaskEntity> list) {
        if (NewsConfig.transEntity(json) != null) this.json = json;
        if (newsConfig == null && (TextUtils.isEmpty(json) || list == null || list.size() < 1)) {
            finish();
        }
        if (!configLoaded) {
            newsConfig = NewsConfig.transEntity(this.json);
            titleView.setText(newsConfig.taskTitle);
            configLoaded = true;
        }
        ((TextView) findViewById(R.id.tv_news_tip)).setText(newsConfig.topDes);
        // Every page, the first and each later one, passes through ad loading before it reaches
        // the adapter.
        prepareAds(list);
    }

    @Override
    public void onTabList(List<NewsTabEntity> tabEntities) {
        // A null or empty tab list hides the whole tab area.
        if (tabEntities == null || tabEntities.size() <= 0) {
            findViewById(R.id.news_tab_cate).setVisibility(View.GONE);
        } else {
            findViewById(R.id.news_tab_cate).setVisibility(View.VISIBLE);

            // The received list replaces the field, so selectTab and the grid adapter work on the
            // provider's own entries.
            this.tabEntities = tabEntities;
            initTabs();
        }
    }

    /**
     * Works through the ad sources in the order of plist. Each source is removed before its loader
     * runs, so a failure fallback calls back here and carries on with the remaining sources. The
     * return is required because plist is changed during the for-each loop. "df" is only removed
     * and the next source tried. An empty or null plist, or one with no source handled here, shows
     * the list with whatever ads were collected.
     */
    public final void loadAds(List<TaskEntity> taskEntities, final int size, AdConfig adConfig, List<String> plist) {
        if (plist != null && plist.size() > 0) {
            // A source not named below is skipped and stays in plist.
            for (String source : plist) {
                if ("ks".equals(source)) {
                    plist.remove(source);
                    loadKsAd(taskEntities, size, adConfig, plist);
                    return;
                } else if ("gdt".equals(source)) {
                    plist.remove(source);
                    loadGdtAd(taskEntities, size, adConfig, plist);
                    return;
                } else if ("csj".equals(source)) {
                    plist.remove(source);
                    loadCsjAd(taskEntities, size, adConfig, plist);
                    return;
                } else if ("df".equals(source)) {
                    plist.remove(source);
                    loadAds(taskEntities, size, adConfig, plist);
                    return;
                } else if ("pj".equals(source)) {
                    plist.remove(source);
                    loadPxAd(taskEntities, size, adConfig, plist);
                    return;
                }
            }
            // Reached when none of the remaining sources is handled here; for example plist ["xx"]
            // shows the page with no new ads.
            refreshTaskList(taskEntities);
        } else {
            refreshTaskList(taskEntities);
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries the latest config under "config" and an empty "sourceType" with
        // result code 10000; setResult has to come before super.onBackPressed, which finishes the
        // activity.
        Intent intent = new Intent();
        intent.putExtra("config", json);
        intent.putExtra("sourceType", "");
        setResult(10000, intent);
        super.onBackPressed();
    }

    /**
     * Called from onTabList after tabEntities was replaced; builds the horizontal strip and the
     * overlay grid from the same list and selects the tab whose cid matches the current one.
     */
    public final void initTabs() {
        findViewById(R.id.iv_hh_more_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.hh_lv_more_view).setVisibility(View.GONE);
            }
        });
        for (int i = 0; i < tabEntities.size(); i++) {
            // Each TabView is given its index, which comes back as position in its click callback.
            TabView tabView = new TabView(NewsListActivity.this, tabEntities.get(i), i);
            tabScrollView.addTabView(tabView, i);
            tabViews.add(tabView);
            ((LinearLayout.LayoutParams) tabView.getLayoutParams()).leftMargin = 10;
            ((LinearLayout.LayoutParams) tabView.getLayoutParams()).rightMargin = 10;
            tabView.setOnTabClickListener(new TabView.OnTabClickListener() {
                @Override
                public void onTabClick(NewsTabEntity newsTabEntity, int position, View view) {
                    Log.d("Task", "onTabClick = " + position);
                    // A strip click selects the tab, switches the category, reloads from the first
                    // page and centres the clicked tab.
                    selectTab(position);
                    cid = newsTabEntity.cid;
                    refreshNewsList();
                    tabScrollView.scrollToCenter(view);
                }
            });
        }
        // The overlay grid shows the same entries; a click there also closes the overlay and
        // centres the strip tab found at the same position.
        tabAdapter = new TabAdapter(this, tabEntities, false);
        moreRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new TaskItemClickListener<NewsTabEntity>() {
            @Override
            public void onItemClick(TaskViewHolder holder, NewsTabEntity newsTabEntity, int position, int viewType) {
                selectTab(position);
                findViewById(R.id.hh_lv_more_view).setVisibility(View.GONE);
                tabScrollView.scrollToCenter(tabViews.get(position));
                cid = newsTabEntity.cid;
                refreshNewsList();
            }
        });
        for (int j = 0; j < tabEntities.size(); j++) {
            // With no tab whose cid matches the current one, no tab is selected and nothing is
            // scrolled.
            if (cid.equals(tabEntities.get(j).cid)) {
                selectTab(j);
                final int position = j;
                // The centring is posted 200 ms later on the main looper so the tabs just added
                // can be laid out before the scroll.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabScrollView.scrollToCenter(tabViews.get(position));
                    }
                }, 200);
                break;
            }
        }
    }

    /**
     * The number of "advert" entries is the ad count asked of each network. adViews is cleared
     * first so ads from an earlier page are not assigned again. Without an ad config or advert
     * entries the list is shown straight away.
     */
    public final void prepareAds(List<TaskEntity> taskEntities) {
        // For example a page of 10 entries with adverts at indexes 2 and 6 gives adSize 2, so each
        // network is asked for 2 ads; null entries are skipped.
        int adSize = 0;
        if (taskEntities != null && taskEntities.size() > 0) {
            for (TaskEntity tm : taskEntities) {
                if (tm != null && "advert".equals(tm.type)) {
                    adSize++;
                }
            }
        }
        // The ad config is parsed again from the latest kept JSON, not taken from the newsConfig
        // field.
        AdConfig adConfig = NewsConfig.transEntity(json).adConfig;
        if (adConfig == null || adSize == 0) {
            refreshTaskList(taskEntities);
            return;
        }
        // plist is the config's own sort list, so loadAds removes sources from that same list
        // object.
        List<String> plist = adConfig.sort;
        adViews.clear();
        loadAds(taskEntities, adSize, adConfig, plist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list_view);
        json = getIntent().getStringExtra("json");
        newsConfig = NewsConfig.transEntity(json);
        // Without a readable config the activity closes before any view or provider manager is set
        // up, which is why the lifecycle methods below check providerManager for null.
        if (newsConfig == null) {
            finish();
            return;
        }
        // cid has to be set before initViews, which hands it to the provider manager.
        cid = newsConfig.cid;
        initRecyclerViews();
        initViews();
    }

    /**
     * A missing CSJ flow config moves straight on to the next source; otherwise the loader gets
     * the flow advert id, device parameters and the wanted count size, and its result comes back
     * through CsjFlowAdListener.
     */
    public final void loadCsjAd(final List<TaskEntity> taskEntities, final int size, final AdConfig adConfig, final List<String> plist) {
        if (adConfig == null || adConfig.cjs == null || adConfig.cjs.configFlow == null) {
            loadAds(taskEntities, size, adConfig, plist);
            return;
        }
        new CsjAdLoader(this, adConfig.cjs.configFlow.advertId, AdUtils.buildParams(this, AdUtils.getDeviceInfo(this)), new CsjFlowAdListener(taskEntities, size, adConfig, plist), size);
    }

    // Adds the loaded CSJ ads to the list, or falls back to the next ad source
    private class CsjFlowAdListener extends CsjAdLoader.CsjLoadListener {
        /**
         * Keeps the loadAds arguments so a failure or an empty result can resume with the
         * remaining sources.
         */
        List<TaskEntity> taskEntities;
        int size;
        AdConfig adConfig;
        List<String> plist;

        public CsjFlowAdListener(List<TaskEntity> taskEntities, int size, AdConfig adConfig, List<String> plist) {
            this.taskEntities = taskEntities;
            this.size = size;
            this.adConfig = adConfig;
            this.plist = plist;
        }

        @Override
        public void loadSuccess(List<TTNativeAd> ads) {
            // Each returned ad is bound to its own view; a null or empty list is handled like a
            // failure.
            if (ads != null && ads.size() > 0) {
                for (TTNativeAd ad : ads) {
                    CsjAdView tv = new CsjAdView(NewsListActivity.this);
                    tv.bindAd(ad);
                    adViews.add(tv);
                }
                refreshTaskList(taskEntities);
            } else {
                loadAds(taskEntities, size, adConfig, plist);
            }
        }

        @Override
        public void loadFailed(int code, String message) {
            loadAds(taskEntities, size, adConfig, plist);
        }
    }

    /**
     * The main list scrolls vertically, while the tab overlay is a grid of four columns.
     */
    public final void initRecyclerViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        moreRecyclerView = (RecyclerView) findViewById(R.id.more_recyclerview);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        moreRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Called from refreshTaskList only when no adapter exists, so list becomes the adapter's first
     * page.
     */
    public final void setupTaskAdapter(final List<TaskEntity> list) {
        taskAdapter = new TaskListAdapter(this, list, true);
        taskAdapter.setLoadingView(R.layout.load_loading_layout);
        taskAdapter.setLoadEndView(R.layout.load_end_layout);

        taskAdapter.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Later pages are asked for with "after" and the current cid; their entries arrive
                // in onTaskList and, because taskAdapter exists by then, are appended.
                loadType = "after";
                providerManager.loadMore(json, NewsConfig.transJson(cid, loadType));
            }
        });

        taskAdapter.setOnItemClickListener(new TaskItemClickListener<TaskEntity>() {
            @Override
            public void onItemClick(TaskViewHolder holder, TaskEntity entity, int position, int viewType) {
                // Without a network connection a tap only shows a warning.
                if (!NetworkUtils2.isNetworkAvailable(NewsListActivity.this)) {
                    Toast.makeText(NewsListActivity.this, "您当前网络异常，会导致后续任务无效，请在网络良好的情况下进行任务", Toast.LENGTH_LONG).show();
                    return;
                }
                if (newsConfig != null) {
                    Log.d("TASK", "onItemClick type = " + entity.type + " positionn = " + position);
                    // Advert entries do nothing on tap here; other entries open
                    // NewsAdWebViewActivity with their url, cid and aid, the config title, and
                    // true when detailBackActive is empty.
                    if (!entity.type.equals("advert")) {
                        NewsAdWebViewActivity.start(NewsListActivity.this, entity.url, entity.cid, entity.aid, newsConfig.taskTitle, TextUtils.isEmpty(entity.detailBackActive));
                    }
                }
            }
        });
        recyclerView.setAdapter(taskAdapter);
    }

    /**
     * Same fallback pattern as the CSJ path, but it also requires a non-empty advert id; size is
     * passed as the ad count.
     */
    public final void loadGdtAd(final List<TaskEntity> taskEntities, final int size, final AdConfig adConfig, final List<String> plist) {
        GdtAdLoader gdtAdLoader = new GdtAdLoader();
        if (adConfig == null || adConfig.gdt == null || adConfig.gdt.configFlow == null
                || TextUtils.isEmpty(adConfig.gdt.configFlow.advertId)) {
            loadAds(taskEntities, size, adConfig, plist);
            return;
        }
        gdtAdLoader.loadNativeAd(this, adConfig.gdt.configFlow.advertId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // All returned ads become views and the page is shown; an empty list, like onNoAD,
                // moves on to the next source.
                if (list != null && list.size() > 0) {
                    AdViewHolder tv = null;
                    for (NativeUnifiedADData ad : list) {
                        tv = new GdtAdView(NewsListActivity.this);
                        ((GdtAdView) tv).bindAd(ad);
                        adViews.add(tv);
                    }
                    refreshTaskList(taskEntities);
                } else {
                    loadAds(taskEntities, size, adConfig, plist);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                loadAds(taskEntities, size, adConfig, plist);
            }
        }, size);
    }

    /**
     * Clearing taskAdapter makes the next refreshTaskList build a new adapter, so the new
     * category's first page replaces the old list instead of being appended; the loading view
     * stays visible until that refresh hides it.
     */
    public final void refreshNewsList() {
        Log.d("Task", "refreshNewsList = " + cid);
        findViewById(R.id.tv_loading_view).setVisibility(View.VISIBLE);
        loadType = "start";
        taskAdapter = null;
        providerManager.loadMore(json, NewsConfig.transJson(cid, loadType));
    }

    public final void refreshTaskList(final List<TaskEntity> list) {
        // Each ad view goes to the first advert entry still without one; for example adViews [A,
        // B, C] with adverts at 2 and 6 gives A to 2 and B to 6, and C stays unused. A null view
        // leaves the slot empty, so the next ad lands there, and entries already holding a view
        // are passed over.
        if (adViews.size() > 0) {
            for (AdViewHolder adView : adViews) {
                for (TaskEntity task : list) {
                    if ("advert".equals(task.type) && task.adView == null) {
                        task.adView = adView;
                        break;
                    }
                }
            }
        }
        // Posted to the main looper so the adapter and view changes run on the main thread.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //refresh list view to show ads
                if (taskAdapter == null) {
                    setupTaskAdapter(list);
                } else if (list != null && list.size() >= 1) {
                    taskAdapter.addData(list);
                } else {
                    taskAdapter.loadEnd();
                }
                findViewById(R.id.tv_loading_view).setVisibility(View.GONE);
            }
        });
    }

    /**
     * The whole KS path sits in a try block, so a missing or non-numeric advert id, which makes
     * Long.parseLong throw NumberFormatException, or any other exception falls back to the next
     * source.
     */
    public final void loadKsAd(final List<TaskEntity> taskEntities, final int size, final AdConfig adConfig, final List<String> plist) {
        try {
            if (adConfig == null || adConfig.ks == null || adConfig.ks.configFlow == null) {
                loadAds(taskEntities, size, adConfig, plist);
                return;
            }
            KsScene scene = new KsScene.Builder(Long.parseLong(adConfig.ks.configFlow.advertId)).adNum(1).build();
            // setAdNum(size) replaces the count of 1 given to the builder, so size ads are
            // requested.
            scene.setAdNum(size);
            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    loadAds(taskEntities, size, adConfig, plist);
                    Log.d("RewardAd", "pxError code = " + code + "   message = " + msg);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> adList) {
                    // Null or empty results go on to the next source, as onError does; otherwise
                    // each ad gets its own view and the page is shown.
                    if (adList == null || adList.isEmpty()) {
                        loadAds(taskEntities, size, adConfig, plist);
                    } else {
                        Log.d("RewardAd", "pxError load " + adList.size());
                        for (KsNativeAd ad : adList) {
                            KsAdView tv = new KsAdView(NewsListActivity.this);
                            tv.bindKsAd(ad);
                            adViews.add(tv);
                        }
                        refreshTaskList(taskEntities);
                    }
                }
            });
        } catch (Exception e) {
            loadAds(taskEntities, size, adConfig, plist);
        }
    }

    /**
     * Needs a Px flow config with a non-empty advert id, otherwise the next source is tried.
     */
    public final void loadPxAd(final List<TaskEntity> taskEntities, final int size, final AdConfig adConfig, final List<String> plist) {
        if (adConfig == null || adConfig.pj == null || adConfig.pj.configFlow == null
                || TextUtils.isEmpty(adConfig.pj.configFlow.advertId)) {
            loadAds(taskEntities, size, adConfig, plist);
            return;
        }
        // Issues size separate requests and keeps the first ad of each. A failure or an empty
        // answer adds null so the count still reaches size. The list is refreshed only when
        // adViews holds exactly size entries, e.g. with size 3 it refreshes after the third result,
        // counted from 0 because prepareAds cleared adViews; when that last result is empty, the
        // next source is tried instead, once.
        for (int i = 0; i < size; i++) {
            // A fresh loader for each request; every callback shares adViews and compares its size
            // with size.
            PxNativeLoader pxNativeLoader = new PxNativeLoader(NewsListActivity.this);
            pxNativeLoader.load(adConfig.pj.configFlow.advertId, size, new PxLoadListener() {
                public void adLoaded(List<PxNativeInfo> list) {
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        PxAdView ts = new PxAdView(NewsListActivity.this);
                        ts.bindPxAd(list.get(0));
                        adViews.add(ts);
                        if (adViews.size() == size) {
                            refreshTaskList(taskEntities);
                        }
                    } else {
                        adViews.add(null);
                        if (adViews.size() == size) {
                            loadAds(taskEntities, size, adConfig, plist);
                        }
                    }
                }

                public void loadFailed(PxError pxError) {
                    adViews.add(null);
                    if (adViews.size() == size) {
                        refreshTaskList(taskEntities);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // providerManager is still null when onCreate finished early, so each lifecycle hook
        // checks it before forwarding.
        if (providerManager != null)
            providerManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (providerManager != null)
            providerManager.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (providerManager != null)
            providerManager.onResume();
    }

}
