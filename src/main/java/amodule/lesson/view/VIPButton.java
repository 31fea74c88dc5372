/*
 * A centered, white-text, transparent text button that handles its own taps, passing each one to
 * an optional listener and then reporting it to an optional statistics callback. It registers
 * itself through setOnClickListener, so callers attach their handler with setBtnClickListener;
 * calling setOnClickListener directly would replace this routing. onDestroy clears both
 * references.
 */
package amodule.lesson.view;

import amodule._common.delegate.IStatisticCallback;
import amodule._common.delegate.StatisticCallback;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class VIPButton extends TextView  implements IStatisticCallback  ,View.OnClickListener{
    private StatisticCallback statisticCallback ;
    private OnClickListener clickListener ;
    public VIPButton(Context context) {
        super(context);
        initView();
    }

    public VIPButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VIPButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // These run after super, so they override any gravity, text color, background or text size
        // supplied through XML attributes.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setTextSize(15);
        setOnClickListener(this);
    }

    @Override
    public void setStatisticCallback(StatisticCallback statisticCallback) {
        // A null argument is ignored, so an earlier callback stays until onDestroy clears it.
        if (statisticCallback != null){
            this.statisticCallback =   statisticCallback  ;
        }
    }

    public void onResume() {

    }

    public void onDestroy() {
        statisticCallback = null ;
        clickListener = null  ;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // This runs after the listener on every tap, with empty strings and -1 as its arguments.
        if (statisticCallback != null) {
            statisticCallback.onStatistic("" ,"" ,"" ,-1);
        }
    }
    public void setBtnClickListener(OnClickListener listener){
        this.clickListener = listener ;
    }
}
