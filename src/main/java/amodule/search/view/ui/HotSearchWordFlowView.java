/*
 * Shows hot search words as a flow of tappable labels and hides itself when there is nothing to
 * show. setData wraps the list in a LabelsFlowLayout adapter that builds one label per map from
 * its "text" entry. A tap records the word through PreferenceUtils, reports a stat event and then
 * passes the item to the listener set by setOnSearchWordItemClickCallback. The listener is read at
 * tap time, so it can be set before or after setData.
 */
package amodule.search.view.ui;

import acore.logic.PreferenceUtils;
import acore.logic.stat.StatEventBuilder;
import acore.logic.stat.StatUtils;

import amodule.search.callback.SearchDataSetter;
import amodule.search.callback.SearchWordClickListener;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiangha.R;

import java.util.List;
import java.util.Map;

//热门搜索词视图
public class HotSearchWordFlowView extends FrameLayout
        implements SearchDataSetter<List<Map<String, String>>> {

    private LabelsFlowLayout labelsLayout;
    private SearchWordClickListener clickListener;

    public HotSearchWordFlowView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HotSearchWordFlowView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotSearchWordFlowView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.a_search_hot_word_flow, this);

        labelsLayout = findViewById(R.id.search_hot_flow_layout);
    }

    @Override
    public void setData(List<Map<String, String>> data) {
        // A null or empty list hides the whole view and leaves the previous adapter in place.
        if (data != null && !data.isEmpty()) {

            final List<Map<String, String>> dataSource = data;

            LabelsFlowLayout.LabelAdapter adapter
                    = new LabelsFlowLayout.LabelAdapter(dataSource) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    Map<String, String> item = dataSource.get(position);

                    // Captured once for the click handler. A map without "text" gives a null label
                    // text and passes null as the word to record and report.
                    final String text = item.get("text");

                    View tagV = LayoutInflater.from(getContext())
                            .inflate(R.layout.a_hot_tag_flow_item, parent, false);

                    TextView tv = tagV.findViewById(R.id.tag_type_tv);
                    tv.setText(item.get("text"));

                    tagV.setOnClickListener(v -> onItemClick(text, dataSource, position, v));

                    return tagV;
                }

                private void onItemClick(String text, List<Map<String, String>> dataSource, int position, View v) {
                    // Passes the tapped word to PreferenceUtils.record under the a_search_default
                    // name.
                    PreferenceUtils.record(getContext(),
                            "a_search_default",
                            "", text);

                    // The stat event takes the hosting context's simple class name as its first
                    // argument and the tapped word as its third.
                    StatUtils.report(StatEventBuilder.create(getContext().getClass().getSimpleName(), "", text));

                    if (clickListener != null) {
                        // Passes the whole item map and its position, not only the text.
                        clickListener.onClick(v, dataSource.get(position), position);
                    }
                }
            };

            labelsLayout.setAdapter(adapter);

            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnSearchWordItemClickCallback(SearchWordClickListener l) {
        this.clickListener = l;
    }
}
