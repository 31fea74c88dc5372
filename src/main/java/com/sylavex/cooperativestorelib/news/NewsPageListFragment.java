/*
 * Shows one news tab as a paged task list and fills its "advert" placeholders with native ads from
 * providers tried in a configured order. NewsProviderManager delivers each page to onTaskList,
 * which calls showTasks. showTasks counts the placeholders and starts loadAdsInOrder. That method
 * takes the next recognised provider off the shared list and calls its try method. A failure loops
 * back to loadAdsInOrder, while a success fills adViews and calls renderTasks. renderTasks assigns
 * the views to placeholders and posts the adapter update to the main thread. The first render
 * builds the adapter, whose load-more callback asks the manager for the next page.
 */
package com.sylavex.cooperativestorelib.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.fulishe.ad.client.PxError;
import com.fulishe.ad.client.PxLoadListener;
import com.fulishe.ad.client.PxNativeInfo;
import com.fulishe.ad.client.PxNativeLoader;
import com.sylavex.ad.AdUtils;
import com.sylavex.ad.CsjAdLoader;
import com.sylavex.ad.GdtAdLoader;
import com.sylavex.adapter.TaskListAdapter;
import com.sylavex.adview.AdViewHolder;
import com.sylavex.adview.GdtAdView;
import com.sylavex.adview.KsAdView;
import com.sylavex.adview.PxAdView;
import com.sylavex.callback.NewsListCallback;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.AdConfig;
import com.sylavex.cooperativestorelib.main.NewsProviderManager;
import com.sylavex.cooperativestorelib.main.entity.NewsConfig;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;
import com.sylavex.holder.TaskViewHolder;
import com.sylavex.listener.LoadMoreListener;
import com.sylavex.listener.TaskItemClickListener;
import com.sylavex.network.NetworkUtils2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NewsPageListFragment extends Fragment implements NewsListCallback {

    public RecyclerView recyclerView;
    public TaskListAdapter taskAdapter;
    public NewsProviderManager manager;
    public String backData;
    public String cid;
    public int pageIndex = 0;
    /**
     * Starts as "start" and becomes "after" on the first load-more; it is sent with cid through
     * NewsConfig.transJson.
     */
    public String pageCursor = "start";
    public TextView tvLoadingView;

    public NewsConfig newsConfig;
    /**
     * Ad views for the page being built, in load order. renderTasks hands them out to
     * placeholders, and the Px path also counts null entries here to know when every answer has
     * arrived.
     */
    public List<AdViewHolder> adViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_list_view, container, false);
        setupViews(v);
        return v;
    }

    public static NewsPageListFragment newInstance(String backData, String cid) {

        Bundle args = new Bundle();
        args.putString("backData", backData);
        args.putString("cid", cid);
        NewsPageListFragment fragment = new NewsPageListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public final void setupViews(View view){
        initViews(view);
        initRecyclerView(view);
    }

    public final void initViews(View view){
        tvLoadingView = view.findViewById(R.id.tv_loading_view);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        // Relies on the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        backData = getArguments().getString("backData");
        newsConfig = NewsConfig.transEntity(backData);
        cid = getArguments().getString("cid");
        // The fragment is passed as the callback, so pages loaded by the manager come back through
        // onTaskList.
        manager = new NewsProviderManager(getActivity(),webView,this,backData,cid);
    }

    public final void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Runs only from renderTasks while taskAdapter is still null, so the first page's list becomes
     * the adapter's data.
     */
    public final void setupTaskAdapter(List<TaskEntity> list){
        taskAdapter = new TaskListAdapter(getActivity(), list,true);
        taskAdapter.setLoadingView(R.layout.load_loading_layout);
        taskAdapter.setLoadEndView(R.layout.load_end_layout);

        taskAdapter.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {

                pageCursor = "after";
                // endStatus comes from the latest config parsed in onTaskList, so a response
                // marking the end stops further paging requests.
                if(newsConfig.endStatus == 1 && taskAdapter != null){
                    taskAdapter.loadEnd();
                } else {
                    // The next page is requested with the current backData and a cid/cursor
                    // payload; its tasks return through onTaskList.
                    manager.loadMore(backData, NewsConfig.transJson(cid,pageCursor));
                }

            }
        });

        taskAdapter.setOnItemClickListener(new TaskItemClickListener<TaskEntity>() {
            @Override
            public void onItemClick(TaskViewHolder holder,final TaskEntity entity, final int position, final int viewType) {
                // Without a network, every click stops here with a notice and nothing opens.
                if(!NetworkUtils2.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"您当前网络异常，会导致后续任务无效，请在网络良好的情况下进行任务",Toast.LENGTH_LONG).show();
                    return;
                }

                if(newsConfig != null){
                    Log.d("TASK","onItemClick type = " + entity.type + " positionn = " + position);
                    // Advert rows are not opened here. Other rows open the detail page, and the
                    // last argument is true when detailBackActive is empty.
                    if(!entity.type.equals("advert")) {
                        NewsAdWebViewActivity.start(getActivity(), entity.url, entity.cid, entity.aid,newsConfig.taskTitle,TextUtils.isEmpty(entity.detailBackActive));

                    }
                }
            }

        });
        recyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("NEWS","visiable item cid = " + cid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(taskAdapter != null) {
            taskAdapter.onDestroy();
        }
        if(manager != null) {
            manager.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(taskAdapter != null) {
            taskAdapter.onResume();
        }
    }

    @Override
    public void onTaskList(String data, List<TaskEntity> taskEntities) {
        // The latest readable response replaces backData, and with it the endStatus and ad
        // configuration used for the next page; one that is empty or not a config is not kept.
        if (NewsConfig.transEntity(data) != null) backData = data;
        Log.d("NEWS","get Data cid = " + cid);
        // Reparsed from backData rather than data, so a rejected response leaves the previous
        // config in effect.
        newsConfig = NewsConfig.transEntity(backData);

        showTasks(taskEntities);
    }

    @Override
    public void onTabList(List<NewsTabEntity> tabEntities) {

    }

    @Override
    public void onNewsConfig(NewsConfig config) {

    }

    /**
     * For example, 10 tasks of which 3 have type "advert" give advertCount 3, and that many ads
     * are requested. A null or empty list gives 0 and goes straight to renderTasks.
     */
    public final void showTasks(List<TaskEntity> taskEntities){

        int advertCount = 0;
        if(taskEntities != null && taskEntities.size() > 0){
            for(TaskEntity entity: taskEntities){
                if(entity != null && "advert".equals(entity.type)){
                    advertCount++;
                }
            }
        }
        // The ad order is read from the latest backData, so each page uses whatever ad
        // configuration the last response carried. A page without advert placeholders needs none.
        AdConfig adConfig = NewsConfig.transEntity(backData).adConfig;
        if(adConfig == null || advertCount == 0){
            renderTasks(taskEntities);
            return;
        }
        // This is the config's own sort list, and loadAdsInOrder removes entries from it as
        // providers are tried.
        List<String> adInfos = adConfig.sort;

        // Cleared so views from the previous page are not handed out again, and so the Px count
        // starts from zero.
        adViews.clear();
        loadAdsInOrder(taskEntities,advertCount,adConfig,adInfos);
    }

    public final void loadAdsInOrder(final List<TaskEntity> entities,final int advertCount,final AdConfig
            adConfig,final List<String> adInfos){
        // An exhausted provider list means every provider has been tried, so the tasks are shown
        // with whatever ads were gathered.
        if(adInfos == null || adInfos.size() <= 0){
            renderTasks(entities);
            return;
        }
        // Each call handles only the first recognised provider, removes it from the shared list
        // and returns, so the next fallback resumes with the remaining providers. Unknown ids are
        // skipped; if none match, the tasks are shown without ads.
        for (String id : adInfos) {
            if ("ks".equals(id)) {
                adInfos.remove(id);
                tryKsAd(entities, advertCount, adConfig, adInfos);
                return;
            } else if ("gdt".equals(id)) {
                adInfos.remove(id);
                tryGdtAd(entities, advertCount, adConfig, adInfos);
                return;
            } else if ("csj".equals(id)) {
                adInfos.remove(id);
                tryCsjAd(entities, advertCount, adConfig, adInfos);
                return;
            } else if ("df".equals(id)) {
                adInfos.remove(id);
                loadAdsInOrder(entities, advertCount, adConfig, adInfos);
                return;
            } else if ("pj".equals(id)) {
                adInfos.remove(id);
                tryPxAd(entities, advertCount, adConfig, adInfos);
                return;
            }
        }
        renderTasks(entities);
    }
    /**
     * Missing ks configuration skips straight to the next provider.
     */
    public final void tryKsAd(final List<TaskEntity> entities, final int advertCount, final AdConfig adConfig, final List<String> adInfos) {
        try {
            if (adConfig == null || adConfig.ks == null || adConfig.ks.configFlow == null) {
                loadAdsInOrder(entities, advertCount, adConfig, adInfos);
                return;
            }
            // advertId must parse as a long; a NumberFormatException here reaches the catch below
            // and falls back to the next provider.
            KsScene scene = new KsScene.Builder(Long.parseLong(adConfig.ks.configFlow.advertId))
                    .adNum(1)
                    .build();
            scene.setAdNum(advertCount);
            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int error, String msg) {
                    loadAdsInOrder(entities, advertCount, adConfig, adInfos);
                    Log.d("RewardAd", "pxError code = " + error + "   message = " + msg);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        Log.d("RewardAd", "pxError load " + ads.size());
                        for (KsNativeAd ad : ads) {
                            // Views are only created while the activity is alive. The page still
                            // renders even if no view was added.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                KsAdView ksAdView = new KsAdView(getContext());
                                ksAdView.bindKsAd(ad);
                                adViews.add(ksAdView);
                            }
                        }
                        renderTasks(entities);
                    } else {
                        loadAdsInOrder(entities, advertCount, adConfig, adInfos);
                    }
                }

            });
        } catch (Exception e) {
            // 不是数字
            loadAdsInOrder(entities, advertCount, adConfig, adInfos);
        }
    }
    /**
     * The listener object carries this call's arguments, so its error and empty-batch callbacks
     * can continue the provider chain.
     */
    public final void tryCsjAd(final List<TaskEntity> taskList, final int taskAdCount, final
    AdConfig adConfig, final List<String> adInfos) {

        if (adConfig == null || adConfig.cjs == null || adConfig.cjs.configFlow == null) {
            loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
            return;
        }

        // The requested ad width is the screen width converted to dp.
        new CsjAdLoader(getActivity(), adConfig.cjs.configFlow.advertId,
                AdUtils.pxToDp(getContext(), AdUtils.getScreenWidth(getContext())),
                new CsjExpressAdListener(this, taskList, taskAdCount, adConfig, adInfos), taskAdCount);
    }
    public final void tryGdtAd(final List<TaskEntity> taskList, final int taskAdCount, final AdConfig
            adConfig, final List<String> adInfos) {
        GdtAdLoader loader = new GdtAdLoader();
        // An empty advertId is treated like missing configuration and moves on to the next
        // provider.
        if (adConfig == null || adConfig.gdt == null || adConfig.gdt.configFlow == null ||
                TextUtils.isEmpty(adConfig.gdt.configFlow.advertId)) {
            loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
            return;
        }
        String advertId = adConfig.gdt.configFlow.advertId;
        loader.loadNativeAd(getActivity(), advertId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (ads == null || ads.size() <= 0) {
                    loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
                    return;
                }
                // Every returned ad gets its own view, and the raw ad data is also kept on the
                // view.
                for (NativeUnifiedADData ad : ads) {
                    GdtAdView adView = new GdtAdView(getContext());
                    adView.bindAd(ad);
                    adView.nativeAd = ad;
                    adViews.add(adView);
                }

                renderTasks(taskList);
            }

            @Override
            public void onNoAD(AdError adError) {
                loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
            }
        }, taskAdCount);
    }
    /**
     * Sends taskAdCount separate requests, each asking for taskAdCount ads, but only uses the
     * first ad of each result. Every answer appends one entry to adViews, a view or null, and the
     * page renders when the count reaches taskAdCount. For example, with taskAdCount 3, two loads
     * and one failure leave [view, view, null], and the third answer triggers renderTasks.
     */
    public final void tryPxAd(final List<TaskEntity> taskList, final int taskAdCount, final AdConfig
            adConfig, final List<String> adInfos) {
        if (adConfig == null || adConfig.pj == null || adConfig.pj.configFlow == null || TextUtils.isEmpty(adConfig.pj.configFlow.advertId)) {
            loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
            return;
        }
        // No Px configuration check repeats inside the loop; all taskAdCount loaders share the
        // same advertId.
        for (int i = 0; i < taskAdCount; i++) {
            PxNativeLoader loader = new PxNativeLoader(getContext());
            loader.load(adConfig.pj.configFlow.advertId, taskAdCount, new PxLoadListener() {
                @Override
                public void loadFailed(PxError pxError) {
                    adViews.add(null);
                    if (adViews.size() == taskAdCount) {
                        renderTasks(taskList);
                    }
                }

                @Override
                public void adLoaded(List<PxNativeInfo> pxNativeInfos) {
                    if (pxNativeInfos != null && pxNativeInfos.size() > 0 && pxNativeInfos.get(0) != null) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            PxAdView pxAdView = new PxAdView(getContext());
                            pxAdView.bindPxAd(pxNativeInfos.get(0));
                            adViews.add(pxAdView);
                        }
                        if (adViews.size() == taskAdCount) {
                            renderTasks(taskList);
                        }
                    } else {
                        // An empty result counts like a failed one; when it is the last of the
                        // taskAdCount answers, the next provider is tried instead, once.
                        adViews.add(null);
                        if (adViews.size() == taskAdCount) {
                            loadAdsInOrder(taskList, taskAdCount, adConfig, adInfos);
                        }
                    }
                }
            });
        }
    }


    /**
     * Each view goes to the first placeholder whose adView is still null. A null entry leaves that
     * placeholder empty, so the next view lands on the same one. For example, [null, A, B] over
     * placeholders P1, P2, P3 gives P1=A, P2=B, P3 empty. Views beyond the number of placeholders
     * are not placed.
     */
    public final void renderTasks(final List<TaskEntity> taskList) {

        // 把广告插入到列表对应位置
        if (adViews.size() > 0) {
            for (int i = 0; i < adViews.size(); i++) {
                AdViewHolder adView = adViews.get(i);
                for (TaskEntity task : taskList) {
                    if ("advert".equals(task.type) && task.adView == null) {
                        task.adView = adView;
                        break;
                    }
                }
            }
        }
        // Adapter and view changes are posted to the main looper, so they run on the main thread
        // whichever thread called renderTasks.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (taskAdapter == null) {
                    setupTaskAdapter(taskList);
                } else {
                    // A later page that arrives empty is taken as the end of the list.
                    if (taskList == null || taskList.size() < 1) {
                        taskAdapter.loadEnd();
                    } else {
                        taskAdapter.addData(taskList);
                    }
                }
                // The loading text is hidden after each render, including the first one.
                tvLoadingView.setVisibility(View.GONE);
            }
        });
    }
}
