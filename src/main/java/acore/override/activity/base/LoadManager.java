/*
 * Owns one centred ProgressBar, added hidden to a page's root layout. setLoading shows the bar and
 * runs the load callback at once; loadOver hides it again.
 */
package acore.override.activity.base;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * 页面的加载状态：加载中显示进度，加载完成后隐藏
 */
public class LoadManager {
    private final ProgressBar progressBar;

    public LoadManager(Context context, RelativeLayout rootLayout) {
        progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setVisibility(View.GONE);
        rootLayout.addView(progressBar, params);
    }

    /** 显示进度并执行加载；加载完成时调用 loadOver() */
    public void setLoading(View.OnClickListener loadListener) {
        showProgressBar();
        // The callback runs synchronously on the calling thread and receives the progress bar as
        // its view argument.
        loadListener.onClick(progressBar);
    }

    public void setLoading(String title, View.OnClickListener loadListener) {
        // The title is only stored as the bar's content description; no text is shown.
        progressBar.setContentDescription(title);
        setLoading(loadListener);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // bringToFront keeps the bar above views added to the root after this manager was created.
        progressBar.bringToFront();
    }

    public void loadOver() {
        progressBar.setVisibility(View.GONE);
    }
}
