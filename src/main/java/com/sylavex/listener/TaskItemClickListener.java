/*
 * Item click callback carrying the holder, typed entity, adapter position and view type.
 */
package com.sylavex.listener;

import com.sylavex.holder.TaskViewHolder;

public interface TaskItemClickListener<T> {

    void onItemClick(TaskViewHolder holder, T entity, int position, int viewType);
}
