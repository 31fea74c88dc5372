/*
 * Base click listener that counts each click before running the subclass code. Subclasses
 * implement onClicked, not onClick, so that no click escapes counting.
 */
package acore.logic.stat.listener;

import android.view.View;

import com.xiangha.R;

import acore.logic.stat.StatEventBuilder;
import acore.logic.stat.StatUtils;

//点击时按页面和控件的 stat_tag 记一次统计，再交给 onClicked
public abstract class StatClickListener implements View.OnClickListener {
    private final String page;

    public StatClickListener(String page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // A view without a stat_tag is still counted, under an empty text.
        Object tag = v.getTag(R.id.stat_tag);
        // The id part is always empty here, so these events differ only by page and tag.
        StatUtils.report(StatEventBuilder.create(page, "", tag == null ? "" : tag.toString()));
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
