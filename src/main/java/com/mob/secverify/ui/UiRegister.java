/*
 * Process-wide holder for host-supplied custom views: a general view list, a title bar view list
 * and a loading view, plus a flag for hiding the loading view. The single instance is created
 * lazily on the first getInstance call under a class lock. release clears the three view
 * references but keeps the hidden flag.
 */
package com.mob.secverify.ui;

import android.view.View;

import java.util.List;

public class UiRegister {
	private List<View> viewList;
	private boolean isLoadingViewHidden;
	private View loadingView;
	private List<View> titleBarViewList;
	private static UiRegister instance = null;
	
	private UiRegister() {
	}
	
	public static UiRegister getInstance() {
		if (instance == null) {
			synchronized (UiRegister.class) {
				if (instance == null) {
					instance = new UiRegister();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Stores the caller's list reference as is, replacing any earlier list.
	 */
	public void addCustomizedUi(List<View> viewList) {
		this.viewList = viewList;
	}
	
	public void setCustomizeLoadingView(View view) {
		this.loadingView = view;
	}
	
	public void addTitleBarCustomizedUi(List<View> viewList) {
		this.titleBarViewList = viewList;
	}
	
	public View getLoadingView() {
		return loadingView;
	}
	
	public List<View> getCustomizedViewList() {
		return viewList;
	}
	
	public List<View> getTitleBarCustomizedViewList() {
		return titleBarViewList;
	}
	
	public boolean isLoadingViewHidden() {
		return isLoadingViewHidden;
	}
	
	public void setLoadingViewHidden(boolean hidden) {
		isLoadingViewHidden = hidden;
	}
	
	/**
	 * isLoadingViewHidden is left unchanged, so it survives a release.
	 */
	public void release(){
		viewList = null;
		loadingView = null;
		titleBarViewList = null;
	}
}
