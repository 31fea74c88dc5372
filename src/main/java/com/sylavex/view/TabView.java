/*
 * One category tab as a TextView. It shows the entity's name, takes its selected state from the
 * entity, and reports clicks to a single listener with the entity, its fixed position and itself.
 */
package com.sylavex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sylavex.cooperativestorelib.R;
import com.sylavex.cooperativestorelib.main.entity.NewsTabEntity;

/**
 * 顶部横向分类条里的一个分类
 */
public class TabView extends TextView {

    public final NewsTabEntity entity;
    public final int position;
    public OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(NewsTabEntity entity, int position, View view);
    }

    public TabView(Context context, NewsTabEntity entity, int position) {
        super(context);
        this.entity = entity;
        this.position = position;
        setText(entity.name);
        setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        setPadding(16, 12, 16, 12);
        // A colour state list, so the text colour follows the selected state set by
        // refreshSelection().
        setTextColor(getResources().getColorStateList(R.color.news_tab_text));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(TabView.this.entity, TabView.this.position, TabView.this);
                }
            }
        });
        refreshSelection();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * The entity holds the selection and the view does not watch it, so call this after changing
     * the entity.
     */
    public void refreshSelection() {
        setSelected(entity.isSelected());
    }
}
