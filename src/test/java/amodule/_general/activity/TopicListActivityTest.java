/*
 * Drives TopicListActivity against AppServer. The topic code and title arrive as intent extras,
 * the first page fills the list, and reaching the last row fetches the next page. Without a code
 * the screen finishes at once.
 */
package amodule._general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.xiangha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import xhserver.AppServer;
import xhserver.TopicApi;

@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

    @Before
    public void setUp() throws Exception {
        // AppServer.start() runs before every test so the activity's requests get answered.
        AppServer.start();
    }

    @Test
    public void showsFirstPageAndLoadsNextAtListEnd() throws Exception {
        // 15 titles against a page size of TopicApi.PAGE_SIZE: the first load must stop at
        // PAGE_SIZE and the second bring the total to 15, so the test relies on PAGE_SIZE being
        // below 15.
        String[] titles = new String[15];
        for (int i = 0; i < titles.length; i++)
            titles[i] = "菜谱" + i;
        TopicApi.addTopic("t1", titles);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)
                .putExtra(TopicListActivity.CODE_KEY, "t1").putExtra(TopicListActivity.TITLE_KEY, "家常菜");
        TopicListActivity activity = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.topic_list);

        assertEquals("家常菜", ((TextView) activity.findViewById(R.id.topic_title)).getText().toString());
        assertTrue(AppServer.idleUntil(() -> list.getCount() == TopicApi.PAGE_SIZE));
        // The pause and extra main-looper idle make sure no second page arrives unasked, because
        // the count must still equal PAGE_SIZE afterwards.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(TopicApi.PAGE_SIZE, list.getCount());

        // Selecting the last loaded row reaches the list end, which triggers the request for the
        // next page.
        list.setSelection(TopicApi.PAGE_SIZE - 1);
        assertTrue(AppServer.idleUntil(() -> list.getCount() == 15));
        // Rows are maps, and row 14 holds the last title added, which proves the second page was
        // appended after the first.
        assertEquals("菜谱14", ((Map<?, ?>) list.getItemAtPosition(14)).get("title"));
    }

    @Test
    public void closesWithoutCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)
                .putExtra(TopicListActivity.TITLE_KEY, "家常菜");
        assertTrue(Robolectric.buildActivity(TopicListActivity.class, intent).setup().get().isFinishing());
    }
}
