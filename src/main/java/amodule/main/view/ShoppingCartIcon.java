/*
 * Shows a cart icon with a badge that is either a plain dot or a number, and receives counts
 * through ShoppingCartTipCallback. setPoint chooses the mode and takes effect on the next
 * setMessage. setMessage hides every badge view first and then fills or shows the one that fits.
 * initView inflates the layout and starts with all badges hidden.
 */
package amodule.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiangha.R;

import amodule._common.util.TextViewUtils;
import amodule.main.callback.ShoppingCartTipCallback;

public class ShoppingCartIcon extends RelativeLayout implements ShoppingCartTipCallback {

    private View tipView;
    private TextView msgNumText;
    private TextView msgTowNumText;
    private ImageView icon;
    private boolean point = false;

    public ShoppingCartIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ShoppingCartIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShoppingCartIcon(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_icon_layout, this);
        tipView = findViewById(R.id.tv_tab_tip);
        msgNumText = findViewById(R.id.tv_tab_msg_num);
        msgTowNumText = findViewById(R.id.tv_tab_msg_tow_num);
        icon = findViewById(R.id.iv_itemIsFine);
        hideAll();
        setTag(R.id.stat_tag, "");
    }

    public void hideAll() {
        tipView.setVisibility(View.GONE);
        msgNumText.setVisibility(View.GONE);
        msgTowNumText.setVisibility(View.GONE);
    }

    public void setMessage(int num) {
        hideAll();
        // In dot mode the dot shows for any positive count, and the number views stay hidden.
        if (point){
            tipView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }else {
            String bigger9 = "";
            String less9 = "";

            // In number mode, 1 to 9 goes to the single-digit view and 10 to 99 to the two-digit
            // view. Any other count leaves both texts empty: 42 sets "" and "42", while 150 or 0
            // sets both to "".
            if (num > 0 && num < 10) {
                less9 = String.valueOf(num);
            } else {
                bigger9 = "";
            }

            if (num >= 10 && num < 100) {
                bigger9 = String.valueOf(num);
            } else if (num >= 100) {
                bigger9 = "";
            }

            // hideAll has already hidden both number views, so whether a text becomes visible
            // depends on TextViewUtils.setText.
            TextViewUtils.setText(msgNumText, less9);
            TextViewUtils.setText(msgTowNumText, bigger9);
        }
    }

    public void setPoint(boolean point){
        this.point = point;
    }

    public void setimage(int image) {
        icon.setImageResource(image);
    }

    @Override
    public void setShoppingCartTip(int num){
        setMessage(num);
    }
}
