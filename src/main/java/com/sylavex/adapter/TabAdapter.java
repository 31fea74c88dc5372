/*
 * Shows each NewsTabEntity's name in a grid cell, sets the cell's selected state from the entity,
 * and reports clicks to a TaskItemClickListener. The adapter holds the caller's list itself, not a
 * copy, so a change the caller makes, such as moving the selected flag to another tab, shows only
 * after the caller notifies the adapter.
 */
package com.sylavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;
import com.sylavex.holder.TaskViewHolder;
import com.sylavex.listener.TaskItemClickListener;

import java.util.List;

/**
 * "更多"里的分类网格，选中的分类高亮
 */
public class TabAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    public final Context context;
    /**
     * This is the same list object the constructor received.
     */
    public final List<NewsTabEntity> data;
    public TaskItemClickListener<NewsTabEntity> itemClickListener;

    public TabAdapter(Context context, List<NewsTabEntity> data, boolean openLoadMore) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(TaskItemClickListener<NewsTabEntity> listener) {
        itemClickListener = listener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_more_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, int position) {
        final NewsTabEntity entity = data.get(position);
        TextView name = holder.getView(R.id.tv_tab_name);
        name.setText(entity.name);
        // The highlight follows the view's selected state, so it changes only when the entity's
        // flag changes and the item is bound again.
        name.setSelected(entity.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the entity reported matches the list's current order after inserts or moves.
                    int pos = holder.getAdapterPosition();
                    // getItemViewType is not overridden here, so the type reported for every tab
                    // is RecyclerView's default of 0.
                    itemClickListener.onItemClick(holder, data.get(pos), pos, getItemViewType(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
