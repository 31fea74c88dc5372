/*
 * Horizontal tab strip. The scroll view wraps one horizontal LinearLayout that holds the tabs, and
 * scrollToCenter moves the strip so that a given tab sits mid-view.
 */
package com.sylavex.cooperativestorelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向分类条，点中的分类滚动到中间
 */
public class CenterShowHorizontalScrollView extends HorizontalScrollView {

    public final LinearLayout linear;

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        addView(linear);
    }

    public LinearLayout getLinear() {
        return linear;
    }

    public void addTabView(View view, int index) {
        linear.addView(view, index);
    }

    public void scrollToCenter(View view) {
        // Target x is the tab's centre minus half the visible width. For example, a 100px tab at
        // left 500 in a 400px view gives 550 - 200 = 350; the scroll view clamps the value to its
        // range.
        smoothScrollTo(view.getLeft() + view.getWidth() / 2 - getWidth() / 2, 0);
    }
}
