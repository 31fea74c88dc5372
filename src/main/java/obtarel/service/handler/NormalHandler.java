/*
 * Adds nothing to ProtectHandler and only passes the context on.
 */
package obtarel.service.handler;

import android.content.Context;

public class NormalHandler extends ProtectHandler {

	public NormalHandler(Context context) {
		super(context);
	}

}
