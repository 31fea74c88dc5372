/*
 * Checks that a VIPButton click first calls the click listener and then the statistics callback
 * with position -1, and that after onDestroy a click reaches neither.
 */
package amodule.lesson.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VIPButtonTest {

    @Test
    public void listenerRunsBeforeStatistic() {
        VIPButton button = new VIPButton(RuntimeEnvironment.getApplication());
        StringBuilder calls = new StringBuilder();
        button.setBtnClickListener(v -> calls.append("click;"));
        button.setStatisticCallback((id, two, three, position) -> calls.append("stat").append(position).append(';'));
        button.performClick();
        assertEquals("click;stat-1;", calls.toString());

        // After onDestroy neither callback runs, so the log keeps exactly its earlier content.
        button.onDestroy();
        button.performClick();
        assertEquals("click;stat-1;", calls.toString());
    }
}
