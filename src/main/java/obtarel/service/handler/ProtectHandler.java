/*
 * Main-looper Handler that reaches its Context only through a WeakReference, so subclasses must
 * expect mContext.get() to return null once the Context is collected.
 */
package obtarel.service.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 只弱引用Context的Handler，不让Handler中的消息拖住Context
 */
public class ProtectHandler extends Handler {
	protected final WeakReference<Context> mContext;

	public ProtectHandler(Context context) {
		super(Looper.getMainLooper());
		mContext = new WeakReference<>(context);
	}

}
