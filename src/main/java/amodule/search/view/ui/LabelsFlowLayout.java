/*
 * A ViewGroup that places children left to right and starts a new row when the next child would
 * pass the available width; setAdapter replaces all children with views built by a LabelAdapter.
 * onMeasure and onLayout run the same arrange pass: the first only sizes the group and records
 * usedWidth, and the second positions each child. onLayout relies on the measured child sizes left
 * by onMeasure, so it depends on measure running first.
 */
package amodule.search.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

//标签按行排列，一行放不下时换到下一行
public class LabelsFlowLayout extends ViewGroup {

    /**
     * Gap in pixels between labels in a row and between rows: 10dp, so 30px at density 3.
     */
    private int spacing;
    /**
     * Right end of the widest row from the latest arrange pass, padding excluded; onMeasure reads
     * it right after arrange sets it.
     */
    private int usedWidth;

    public LabelsFlowLayout(Context context) {
        super(context);
        initView();
    }

    public LabelsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LabelsFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(LabelAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView is passed, so the adapter builds a new view for every position
            // each time the adapter is set.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = arrange(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    //逐个摆放子视图，返回所占高度
    private int arrange(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 check keeps a child wider than the row from wrapping forever; it is placed
            // alone at the row start. With maxWidth 300, spacing 30 and widths 120 then 160, the
            // second child would start at 150, and 150 + 160 > 300, so it moves to x 0 on the next
            // row.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // Total height of all rows and the gaps between them; no gap follows the last row, and
        // with no visible child the result is 0.
        return y + rowHeight;
    }

    public abstract static class LabelAdapter {
        private final List<?> data;

        public LabelAdapter(List<?> data) {
            this.data = data;
        }

        public int getCount() {
            // A null list counts as empty, so setAdapter adds no children.
            return data == null ? 0 : data.size();
        }

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
