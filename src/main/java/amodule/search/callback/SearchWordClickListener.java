/*
 * Reports a click with the view, the row's string map and its position.
 */
package amodule.search.callback;

import android.view.View;

import java.util.Map;

//搜索词点击回调
public interface SearchWordClickListener {
    void onClick(View v, Map<String, String> data, int position);
}
