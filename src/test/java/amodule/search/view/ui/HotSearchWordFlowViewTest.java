/*
 * Checks HotSearchWordFlowView. setData builds one text tag per map's "text" value inside a
 * LabelsFlowLayout, which wraps tags onto a new row when the width runs out, and an empty list
 * hides the whole view. A tag click hands the tag view, the item map and its position to the
 * callback. The click also saves the word as the default search and counts it in the statistics
 * preferences.
 */
package amodule.search.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import acore.logic.stat.StatUtils;
import com.xiangha.R;

@RunWith(RobolectricTestRunner.class)
public class HotSearchWordFlowViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the list-of-maps input that setData takes, one map per word holding only the "text"
     * key.
     */
    private static List<Map<String, String>> words(String... texts) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String text : texts) {
            Map<String, String> map = new HashMap<>();
            map.put("text", text);
            list.add(map);
        }
        return list;
    }

    /**
     * Measures at an exact width with an unbounded height so the flow layout picks its own height
     * from its rows, then lays it out at the measured size.
     */
    private static void measureAndLayout(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void laysWordsIntoRowsAndHidesOnEmptyList() {
        HotSearchWordFlowView view = new HotSearchWordFlowView(context);
        view.setData(words("红烧肉", "鱼香肉丝", "宫保鸡丁"));
        LabelsFlowLayout flow = view.findViewById(R.id.search_hot_flow_layout);
        assertEquals(3, flow.getChildCount());
        assertEquals("鱼香肉丝", ((TextView) flow.getChildAt(1)).getText().toString());

        // 10000 px is wide enough for all three words, so all three share the first row.
        measureAndLayout(view, 10000);
        View first = flow.getChildAt(0), second = flow.getChildAt(1), third = flow.getChildAt(2);
        assertEquals(first.getTop(), third.getTop());
        // room for the first two words only: the third goes to a new row, at the left
        int width = second.getRight() + flow.getPaddingRight() + 1;
        measureAndLayout(view, width);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        assertTrue(third.getTop() >= first.getBottom());
        assertEquals(first.getLeft(), third.getLeft());
        // The layout's measured height has to cover the second row, or the wrapped tag would be
        // clipped.
        assertTrue(flow.getMeasuredHeight() >= third.getBottom());

        // An empty list makes the view GONE, and new data makes it VISIBLE again.
        view.setData(Collections.emptyList());
        assertEquals(View.GONE, view.getVisibility());
        view.setData(words("汤"));
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void tagClickReachesCallbackAndIsRecorded() {
        HotSearchWordFlowView view = new HotSearchWordFlowView(context);
        List<Map<String, String>> data = words("红烧肉", "鱼香肉丝");
        Object[] clicked = new Object[3];
        view.setOnSearchWordItemClickCallback((v, item, position) -> {
            clicked[0] = v;
            clicked[1] = item;
            clicked[2] = position;
        });
        view.setData(data);
        LabelsFlowLayout flow = view.findViewById(R.id.search_hot_flow_layout);
        // The second tag is clicked, so the callback must receive that same view, the same map
        // instance and position 1.
        flow.getChildAt(1).performClick();

        assertSame(flow.getChildAt(1), clicked[0]);
        assertSame(data.get(1), clicked[1]);
        assertEquals(1, clicked[2]);
        // The clicked word is stored under "a_search_default" in the default shared preferences.
        assertEquals("鱼香肉丝", PreferenceManager.getDefaultSharedPreferences(context)
                .getString("a_search_default", null));
        // The statistics file keys the count by the context's simple class name, "//" and the
        // word, and one click stores 1.
        assertEquals(1, context.getSharedPreferences(StatUtils.STAT_FILE, Context.MODE_PRIVATE)
                .getInt(context.getClass().getSimpleName() + "//鱼香肉丝", 0));
    }
}
