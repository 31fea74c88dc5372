/*
 * RecyclerView holder with a generic findViewById, so callers get the view type they assign to
 * without writing a cast.
 */
package com.sylavex.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    public TaskViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }
}
