/*
 * Checks RedPacketFrame. A tap on the outside area or on the continue button hides the frame and
 * calls the cancel listener once, while a tap on the content does neither. setTextCoin fills the
 * coin line, and an empty message hides the message line.
 */
package amodule.shortvideo.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.xiangha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedPacketFrameTest {

    @Test
    public void outsideAndContinueDismissButContentDoesNot() {
        RedPacketFrame frame = new RedPacketFrame(RuntimeEnvironment.getApplication());
        int[] cancels = {0};
        frame.setOnCancelListener(() -> cancels[0]++);

        // A click on the content must not reach the outside-touch handler: the frame stays visible
        // and no cancel is counted.
        frame.findViewById(R.id.ll_content).performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(0, cancels[0]);

        frame.findViewById(R.id.cl_touch_outside).performClick();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(1, cancels[0]);

        // show() makes the frame visible again before the continue button, the second way to
        // dismiss it, is tried.
        frame.show();
        frame.findViewById(R.id.ctv_continue).performClick();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(2, cancels[0]);
    }

    @Test
    public void showsCoinAndHidesEmptyMessage() {
        RedPacketFrame frame = new RedPacketFrame(RuntimeEnvironment.getApplication());
        frame.setTextCoin("+20金币");
        frame.setTextMsg("恭喜获得");
        TextView msg = frame.findViewById(R.id.tv_msg);
        assertEquals("+20金币", ((TextView) frame.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("恭喜获得", msg.getText().toString());
        // Setting an empty message hides the message view instead of leaving a blank line.
        frame.setTextMsg("");
        assertEquals(View.GONE, msg.getVisibility());
    }
}
