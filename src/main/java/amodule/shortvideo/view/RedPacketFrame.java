/*
 * Shows a red-packet overlay with a coin amount, an optional message and a continue button,
 * switched on and off through this view's visibility. Tapping outside the content or tapping
 * continue both call dismiss, which hides the frame and then notifies the CancelListener. The
 * content area takes its own clicks, so a tap inside it never reaches the outside handler.
 */
package amodule.shortvideo.view;

import acore.widget.CustomTextView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiangha.R;

/**
 * 红包的布局
 */

public class RedPacketFrame extends FrameLayout {
    private TextView coinText;
    private TextView msgText;
    private CustomTextView continueText;
    private ConstraintLayout touchOutsideLayout;

    private CancelListener cancelListener;

    public RedPacketFrame(@NonNull Context context) {
        super(context);
        initView();
    }

    public RedPacketFrame(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedPacketFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_packet_layout, this);
        touchOutsideLayout = findViewById(R.id.cl_touch_outside);
        touchOutsideLayout.setOnClickListener(this::onOutsideClick);
        coinText = findViewById(R.id.tv_coin);
        msgText = findViewById(R.id.tv_msg);
        continueText = findViewById(R.id.ctv_continue);
        continueText.setOnClickListener(this::onContinueClick);

        layout.findViewById(R.id.ll_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截内容区的点击，避免触发外部关闭
            }
        });
    }

    private void onOutsideClick(View v) {
        dismiss();
    }

    private void onContinueClick(View v) {
        dismiss();
    }

    /**
     * Showing does not call the listener; only dismiss does.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Hides the frame before calling the listener, so onCancel sees it already GONE. Calling
     * dismiss twice calls the listener twice.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void setTextCoin(@NonNull String coin) {
        coinText.setText(coin);
    }

    public void setTextMsg(String msg) {

        // A null or empty message hides the message line instead of leaving a blank row.
        if (!TextUtils.isEmpty(msg)) {
            msgText.setText(msg);
            msgText.setVisibility(VISIBLE);
        } else {
            msgText.setVisibility(GONE);
        }
    }

    /**
     * 设置取消的监听事件（外部点击和继续按钮点击的回调）
     */
    public void setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Called on every dismiss, whether it comes from an outside tap, the continue button or an
     * outside call to dismiss.
     */
    public interface CancelListener {
        void onCancel();
    }
}
