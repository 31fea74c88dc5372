/*
 * Shows TaskEntity rows as news or ad items, and adds one footer after the last row when
 * openLoadMore is set. The footer also starts loading: binding it while neither loading nor
 * loadEnd is set marks loading and posts onLoadMore to the main thread. addData and loadEnd clear
 * loading and rebind the footer, so each page arrives before the next is asked for. Ad rows host
 * the entity's AdViewHolder, and onResume and onDestroy pass lifecycle on to each one.
 */
package com.sylavex.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.entity.TaskEntity;
import com.sylavex.holder.TaskViewHolder;
import com.sylavex.listener.LoadMoreListener;
import com.sylavex.listener.TaskItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表：资讯行、广告行，以及底部的加载中/没有更多
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    public static final int TYPE_NEWS = 0;
    public static final int TYPE_ADVERT = 1;
    /**
     * Used only for the position just past the data, which exists only when openLoadMore is true.
     */
    public static final int TYPE_FOOTER = 2;

    public final Context context;
    /**
     * The constructor copies the given list into this one, so later changes to the caller's list
     * do not show here.
     */
    public final List<TaskEntity> data = new ArrayList<>();
    public final boolean openLoadMore;
    /**
     * Layout resource ids for the footer; left at 0, the footer is an empty frame.
     */
    public int loadingLayout;
    public int loadEndLayout;
    /**
     * Set when the footer requests a page and cleared by addData and loadEnd, so binding the
     * footer again before the page arrives does not send a second request.
     */
    public boolean loading;
    /**
     * Once loadEnd() sets this, nothing in this adapter clears it, so no further pages are
     * requested.
     */
    public boolean loadEnd;
    public LoadMoreListener loadMoreListener;
    public TaskItemClickListener<TaskEntity> itemClickListener;

    public TaskListAdapter(Context context, List<TaskEntity> list, boolean openLoadMore) {
        this.context = context;
        this.openLoadMore = openLoadMore;
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setLoadingView(int layoutId) {
        loadingLayout = layoutId;
    }

    public void setLoadEndView(int layoutId) {
        loadEndLayout = layoutId;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(TaskItemClickListener<TaskEntity> listener) {
        itemClickListener = listener;
    }

    public void addData(List<TaskEntity> list) {
        loading = false;
        int start = data.size();
        data.addAll(list);
        // With 10 rows and 5 new ones, rows 10 to 14 are inserted and the footer moves to position
        // 15.
        notifyItemRangeInserted(start, list.size());
        if (openLoadMore) {
            // data.size() is now the footer's position; rebinding it lets bindFooter ask for the
            // next page. An empty list inserts nothing but still rebinds the footer, which asks
            // again right away.
            notifyItemChanged(data.size());
        }
    }

    /**
     * 没有更多了：底部换成结束布局，不再加载
     */
    public void loadEnd() {
        loading = false;
        loadEnd = true;
        if (openLoadMore) {
            // Rebinding the footer swaps it to loadEndLayout, and bindFooter requests nothing once
            // loadEnd is set.
            notifyItemChanged(data.size());
        }
    }

    /**
     * Rows with no attached ad view are skipped.
     */
    public void onResume() {
        for (TaskEntity entity : data) {
            if (entity.adView != null) {
                entity.adView.onResume();
            }
        }
    }

    public void onDestroy() {
        for (TaskEntity entity : data) {
            if (entity.adView != null) {
                entity.adView.onDestroy();
            }
        }
    }

    @Override
    public int getItemCount() {
        // With openLoadMore, 10 rows give 11 items, and the last one is the footer.
        return data.size() + (openLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position data.size() can get here, and only when openLoadMore adds the footer.
        if (position >= data.size()) {
            return TYPE_FOOTER;
        }
        // Any type other than exactly "advert", including the "" a missing field parses to, is
        // shown as a news row.
        return "advert".equals(data.get(position).type) ? TYPE_ADVERT : TYPE_NEWS;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            // The footer starts as a bare FrameLayout; bindFooter fills it on each bind, so the
            // same holder can show the loading layout or the end layout.
            return new TaskViewHolder(new FrameLayout(context));
        }
        int layout = viewType == TYPE_ADVERT ? R.layout.item_news_advert : R.layout.item_news_task;
        return new TaskViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            bindFooter((FrameLayout) holder.itemView);
            return;
        }
        TaskEntity entity = data.get(position);
        if (viewType == TYPE_ADVERT) {
            FrameLayout container = holder.getView(R.id.fl_ad_container);
            // Clearing first keeps a recycled container from still showing an earlier row's ad.
            container.removeAllViews();
            if (entity.adView != null) {
                // A View can have only one parent, so an ad still held by another container, such
                // as a previously bound holder, is detached first; otherwise addView would throw
                // IllegalStateException.
                if (entity.adView.getParent() != null) {
                    ((ViewGroup) entity.adView.getParent()).removeView(entity.adView);
                }
                container.addView(entity.adView);
            }
        } else {
            ((TextView) holder.getView(R.id.tv_task_title)).setText(entity.title);
            ImageView image = holder.getView(R.id.iv_task_image);
            // Rows with no image hide the ImageView, so a recycled row does not keep a previous
            // row's picture.
            image.setVisibility(TextUtils.isEmpty(entity.image) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(entity.image)) {
                Glide.with(context).load(entity.image).into(image);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) for an item that has been removed,
                // and the footer's position is past the data; the bounds check drops both.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos >= 0 && pos < data.size()) {
                    itemClickListener.onItemClick(holder, data.get(pos), pos, getItemViewType(pos));
                }
            }
        });
    }

    public final void bindFooter(FrameLayout footer) {
        footer.removeAllViews();
        // Layout params are set on each bind because the frame was created without a parent.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The end layout wins over the loading layout once loadEnd is set.
        int layout = loadEnd ? loadEndLayout : loadingLayout;
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, footer, true);
        }
        if (!loadEnd && !loading && loadMoreListener != null) {
            // loading is set before the post so that a second bind, coming before the posted task
            // runs, does not post again.
            loading = true;
            // 滑到底部时加载下一页，不在 RecyclerView 布局过程中回调
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore(false);
                }
            });
        }
    }
}
