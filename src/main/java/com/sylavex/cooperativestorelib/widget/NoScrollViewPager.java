/*
 * Pager that ignores touch: it neither intercepts nor consumes events, so children still receive
 * them. Pages change only through code.
 */
package com.sylavex.cooperativestorelib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动翻页的 ViewPager，只由分类切换
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Drops the smooth-scroll animation, so a switch jumps straight to the page.
        super.setCurrentItem(item, false);
    }
}
