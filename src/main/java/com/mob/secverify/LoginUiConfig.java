/*
 * A process-wide holder reached through getInstance, which is synchronized so concurrent first
 * calls still share one lazily created instance. The auto-finish flags start true. The listener,
 * adapter class and both settings objects start null until assigned. The getters and setters are
 * not synchronized, so a value written on one thread and read on another has no ordering guarantee
 * from this class.
 */
package com.mob.secverify;

import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;

/**
 * What the app configured for the login page: the UI settings, the auto-finish flags, the adapter
 * class and the listener that receives the page's AuthActivityCallback codes.
 */
public class LoginUiConfig {
	private static LoginUiConfig instance;
	/**
	 * Starts true and changes only through setAutoFinish.
	 */
	private boolean autoFinish = true;
	private boolean otherLoginAutoFinish = true;
	private AuthActivityCallback actionListener;
	private Class<? extends LoginAdapter> adapterClass;
	private UiSettings uiSettings;
	private LandUiSettings landUiSettings;

	public static synchronized LoginUiConfig getInstance() {
		if (instance == null) {
			instance = new LoginUiConfig();
		}
		return instance;
	}

	public boolean isAutoFinish() {
		return autoFinish;
	}

	public void setAutoFinish(boolean autoFinish) {
		this.autoFinish = autoFinish;
	}

	public boolean isOtherLoginAutoFinish() {
		return otherLoginAutoFinish;
	}

	/**
	 * Null until setActionListener is called, so readers must check before forwarding callback
	 * codes.
	 */
	public AuthActivityCallback getActionListener() {
		return actionListener;
	}

	public void setActionListener(AuthActivityCallback actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Holds a class object, not an instance; null until setAdapterClass is called.
	 */
	public Class<? extends LoginAdapter> getAdapterClass() {
		return adapterClass;
	}

	public void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
		this.adapterClass = adapterClass;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public LandUiSettings getLandUiSettings() {
		return landUiSettings;
	}
}
