/*
 * GONE rather than INVISIBLE is used, so an empty label gives up its space in the layout; null
 * text counts as empty.
 */
package amodule._common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {

    //设置文字，文字为空时隐藏
    public static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
