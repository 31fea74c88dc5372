/*
 * Base activity that inflates a page layout into a RelativeLayout created in code and attaches a
 * LoadManager to it. rootLayout and loadManager stay null until initActivity has run.
 */
package acore.override.activity.base;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 页面基类：页面布局放在根布局 rootLayout 里，loadManager 管理加载状态
 */
public class BaseAppCompatActivity extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public LoadManager loadManager;

    /**
     * @param title    页面标题
     * @param level    页面层级
     * @param colorId  标题栏颜色
     * @param topBarId 标题栏布局
     * @param layoutId 页面布局
     */
    public void initActivity(String title, int level, int colorId, int topBarId, int layoutId) {
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        rootLayout = new RelativeLayout(this);
        // With attachToRoot set, the page becomes a child of rootLayout, so it shares the root
        // with the progress bar.
        LayoutInflater.from(this).inflate(layoutId, rootLayout, true);
        setContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Created after the page is inflated, so the progress bar is the last child added and is
        // drawn on top of the page.
        loadManager = new LoadManager(this, rootLayout);
    }
}
