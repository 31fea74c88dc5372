/*
 * Checks the cart icon's badge: nothing shows for a count of zero, a positive count shows as text,
 * and once setPoint(true) is on only a dot shows.
 */
package amodule.main.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.xiangha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartIconTest {

    /**
     * Collects, in a fixed order, what each of the three badge views shows while visible: its text
     * for a TextView, or "dot" for any other view. An empty string means no badge at all.
     */
    private static String shown(ShoppingCartIcon icon) {
        StringBuilder sb = new StringBuilder();
        int[] ids = {R.id.tv_tab_tip, R.id.tv_tab_msg_num, R.id.tv_tab_msg_tow_num};
        for (int id : ids) {
            View v = icon.findViewById(id);
            if (v.getVisibility() == View.VISIBLE)
                sb.append(v instanceof TextView ? ((TextView) v).getText() : "dot").append(';');
        }
        return sb.toString();
    }

    @Test
    public void badgeFollowsCount() {
        ShoppingCartIcon icon = new ShoppingCartIcon(RuntimeEnvironment.getApplication());
        assertEquals("", shown(icon));
        icon.setShoppingCartTip(0);
        assertEquals("", shown(icon));
        // A one-digit and a two-digit count each make exactly one badge view visible, with the
        // number as its text.
        icon.setShoppingCartTip(7);
        assertEquals("7;", shown(icon));
        icon.setShoppingCartTip(42);
        assertEquals("42;", shown(icon));

        // In dot mode a count of 42 shows only the dot, and a count of 0 still hides everything.
        icon.setPoint(true);
        icon.setShoppingCartTip(42);
        assertEquals("dot;", shown(icon));
        icon.setShoppingCartTip(0);
        assertEquals("", shown(icon));
    }
}
