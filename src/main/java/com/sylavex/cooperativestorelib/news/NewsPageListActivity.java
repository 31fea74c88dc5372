/*
 * Shows news in tabs, with one list page per tab, for a configuration passed in as JSON. onCreate
 * parses that JSON into a NewsConfig, or finishes at once if it can't, then builds the views and a
 * NewsProviderManager that reports back through the NewsListCallback methods. When onTabList
 * delivers tabs, one fragment is made per tab, and the tab strip and the four-column "more" grid
 * are filled. Tapping a tab in either place selects it, updates currentCid and swaps the visible
 * fragment. Back returns the original JSON to the caller.
 */
package com.sylavex.cooperativestorelib.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.adapter.TabAdapter;
import com.sylavex.callback.NewsListCallback;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.NewsProviderManager;
import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;
import com.sylavex.cooperativestorelib.widget.CenterShowHorizontalScrollView;
import com.sylavex.cooperativestorelib.widget.NoScrollViewPager;
import com.sylavex.holder.TaskViewHolder;
import com.sylavex.listener.TaskItemClickListener;
import com.sylavex.view.TabView;

import java.util.ArrayList;
import java.util.List;

public class NewsPageListActivity extends FragmentActivity implements NewsListCallback {
    public RecyclerView recyclerView;
    public NoScrollViewPager viewPager;
    public CenterShowHorizontalScrollView scrollView;
    /**
     * Replaced by the list given to onTabList. Index i here matches index i in tabViews and
     * fragments, which selectTab and showPage rely on.
     */
    public List<NewsTabEntity> tabEntities = new ArrayList<>();
    public List<TabView> tabViews = new ArrayList<>();
    public TabAdapter tabAdapter;
    public String jsonData;
    public Fragment currentFragment;
    public List<NewsPageListFragment> fragments;
    /**
     * Starts as config.cid and follows each tab tap. It picks which tab and fragment are shown
     * first when tabs arrive.
     */
    public String currentCid;
    public NewsConfig config;

    /**
     * Launches with request code 10000. onBackPressed answers with result code 10000 and the same
     * JSON under "config".
     */
    public static void start(Activity activity, String json) {
        Intent intent = new Intent(activity, NewsPageListActivity.class);
        intent.putExtra("json", json);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pages are built again when the tab list arrives, so none is restored from saved state.
        super.onCreate(null);
        // Keeps the screen on while this activity's window is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.news_list_page_view);

        jsonData = getIntent().getStringExtra("json");
        config = NewsConfig.transEntity(jsonData);
        if (config == null) {
            finish();
            return;
        }
        currentCid = config.cid;
        initViews();
        initMoreRecycler();
    }

    public final void initViews() {
        viewPager = findViewById(R.id.viewpager);
        TextView tvTipNews = findViewById(R.id.tv_news_tip);
        tvTipNews.setText(config.topDes);
        // Returning true consumes every touch on this view, so touches on it don't fall through to
        // views beneath.
        findViewById(R.id.tv_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        scrollView = findViewById(R.id.scrollView);
        // Empties the tab strip, so it holds only the TabViews that initTabs adds later.
        scrollView.getLinear().removeAllViews();
        ImageView ivMore = findViewById(R.id.iv_hh_news_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.hh_lv_more_view).setVisibility(View.VISIBLE);
            }
        });
        //加载头部标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(config.taskTitle);
        WebView webView = findViewById(R.id.web_view);
        jsonData = getIntent().getStringExtra("json");
        // The manager is given this activity as callback, so onTabList and the other callbacks
        // report back here.
        NewsProviderManager newsProviderManager = new NewsProviderManager(this, webView, this, jsonData, currentCid);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Marks exactly the entity at position as selected and clears the rest. For example, position
     * 2 of 4 leaves only the third true. A position outside the list clears all of them. Both the
     * strip views and the grid adapter are then refreshed.
     */
    public final void selectTab(int position) {
        //重新设置Tab的选择
        for (int i = 0; i < tabEntities.size(); i++) {
            tabEntities.get(i).setSelected(i == position);
        }
        for (TabView tabView : tabViews) {
            tabView.refreshSelection();
        }
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewsConfig(NewsConfig newsConfig) {

    }

    @Override
    public void onTabList(List<NewsTabEntity> tabEntities) {
        // A null or empty list hides the category bar and builds no pages.
        if (tabEntities != null && tabEntities.size() > 0) {
            findViewById(R.id.news_tab_cate).setVisibility(View.VISIBLE);
            this.tabEntities = tabEntities;
            // Fragments must exist before the tabs, because the tab click handlers call showPage,
            // which indexes into fragments.
            initFragments();
            initTabs();
        } else {
            findViewById(R.id.news_tab_cate).setVisibility(View.GONE);
        }

    }

    @Override
    public void onTaskList(String json, List<TaskEntity> list) {

    }

    /**
     * Needs recyclerView, which initMoreRecycler sets in onCreate after initViews.
     */
    public final void initTabs() {
        findViewById(R.id.iv_hh_more_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.hh_lv_more_view).setVisibility(View.GONE);
            }
        });
        for (int i = 0; i < tabEntities.size(); i++) {
            final TabView tabView = new TabView(this, tabEntities.get(i), i);
            scrollView.addTabView(tabView, i);
            tabViews.add(tabView);
            // The cast works only because addTabView has just put the view into a LinearLayout.
            // Margins are in pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = 10;
            params.rightMargin = 10;
            tabView.setOnTabClickListener(new TabView.OnTabClickListener() {
                @Override
                public void onTabClick(NewsTabEntity tabEntity, int currentPos, final View currentView) {
                    Log.d("Task", "onTabClick = " + currentPos);
                    selectTab(currentPos);
                    currentCid = tabEntity.cid;
                    showPage(currentPos);
                    scrollView.scrollToCenter(currentView);
                }
            });
        }
        tabAdapter = new TabAdapter(this, tabEntities, false);
        recyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new TaskItemClickListener<NewsTabEntity>() {
            @Override
            public void onItemClick(TaskViewHolder holder, NewsTabEntity tabEntity, int position, int viewType) {
                selectTab(position);
                findViewById(R.id.hh_lv_more_view).setVisibility(View.GONE);
                //自动滚动到中间
                scrollView.scrollToCenter(tabViews.get(position));
                currentCid = tabEntity.cid;
                showPage(position);
            }
        });
        // Selects the tab whose cid matches currentCid. If none matches, no tab is selected.
        // Centring runs 200 ms later on the main thread rather than at once.
        for (int i = 0; i < tabEntities.size(); i++) {
            if (currentCid.equals(tabEntities.get(i).cid)) {
                selectTab(i);
                final int currentItem = i;
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollToCenter(tabViews.get(currentItem));
                        Log.d("NEWS", "currentItem = " + currentItem);
                    }
                }, 200);
                break;
            }
        }
    }

    /**
     * Moves the pager and also swaps the fragment shown in lv_container. index must be valid for
     * both fragments and tabEntities.
     */
    public final void showPage(int index) {
        viewPager.setCurrentItem(index);
        NewsPageListFragment fragment = fragments.get(index);
        currentFragment = switchFragment(fragment, currentFragment, R.id.lv_container);
        Log.d("NEWS", "currentItem = " + index + "  cid = " + tabEntities.get(index).cid);
    }

    public final void initMoreRecycler() {
        recyclerView = findViewById(R.id.more_recyclerview);
        // Four tabs per row in the "more" grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Builds one fragment per tab, each given the full JSON and its tab's cid. Only the fragment
     * whose cid equals currentCid is attached now. The others are added on first display by
     * switchFragment.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabEntities.size(); i++) {
            NewsPageListFragment fragment = NewsPageListFragment.newInstance(jsonData, tabEntities.get(i).cid);
            Log.d("NEWS", "init Data cid = " + tabEntities.get(i).cid);
            fragments.add(fragment);
        }
        for (int i = 0; i < tabEntities.size(); i++) {
            if (currentCid.equals(tabEntities.get(i).cid)) {
                currentFragment = switchFragment(fragments.get(i), currentFragment, R.id.lv_container);
                Log.d("NEWS", "currentItem = " + i + "  cid = " + tabEntities.get(i).cid);
                break;
            }
        }
    }

    /**
     * Hides from and shows or adds to, in one transaction, then returns to so the caller can store
     * it as currentFragment. For example, with A shown and B never added, A is hidden and B is
     * added. A null to keeps from, and to == from changes nothing.
     */
    public Fragment switchFragment(Fragment to, Fragment from, int containerViewId) {
        if (to == null) {
            return from;
        }
        if (to == from) {
            return to;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!to.isAdded()) {//is not added
            if (from == null) {
                transaction.add(containerViewId, to);
            } else {
                transaction.hide(from).add(containerViewId, to);
            }
        } else {
            if (from == null) {
                transaction.show(to);
            } else {
                transaction.hide(from).show(to);
            }
        }
        // Unlike commit, this doesn't throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        return to;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the JSON this activity was started with, plus an empty sourceType, under result
        // code 10000.
        intent.putExtra("config", jsonData);
        intent.putExtra("sourceType", "");
        setResult(10000, intent);
        super.onBackPressed();
    }
}
