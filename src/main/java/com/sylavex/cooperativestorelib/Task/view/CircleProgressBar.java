/*
 * Draws a full background ring and then, on top of it, an arc from the top of the circle going
 * clockwise, covering progress / totalProgress of the ring. Each setter calls invalidate, so a new
 * value is redrawn on the next frame.
 */
package com.sylavex.cooperativestorelib.Task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 阅读倒计时的圆环，按 progress / totalProgress 画满
 */
public class CircleProgressBar extends View {

    /**
     * Defaults to 100, so setProgress alone reads as a percentage.
     */
    public int totalProgress = 100;
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * @return the share of the ring that is filled, 0 to 1
     */
    public float getRatio() {
        // A zero or negative total draws an empty arc instead of dividing by zero.
        if (totalProgress <= 0) {
            return 0;
        }
        // Clamped to 0..1: progress 30 of 120 gives 0.25, a 90-degree arc, and 150 of 100 gives 1,
        // a full ring.
        return Math.max(0f, Math.min(1f, (float) progress / totalProgress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The stroke is drawn centred on the oval's edge, so insetting the oval by the stroke
        // width keeps the ring from being clipped at the view's edges.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF5A3C);
        // -90 degrees is the top of the circle, so the arc grows clockwise from there.
        canvas.drawArc(oval, -90, 360 * getRatio(), false, paint);
    }
}
