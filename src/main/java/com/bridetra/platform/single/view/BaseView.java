/*
 * Base for screens: the constructor stores the context and calls setViewType; setup then runs
 * initWithData and setListener in that order, so listeners can find the views that were just
 * inflated.
 */
package com.bridetra.platform.single.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;

/**
 * One screen of a view controller. A subclass inflates its layout into mShowView in
 * initWithData; setup then sets its listeners, and the controller shows mShowView.
 */
public abstract class BaseView implements View.OnClickListener {

	public Context mContext;
	protected ViewGroup mShowView;
	protected ViewType mViewType;

	public BaseView(Context context) {
		mContext = context;
		// This runs before the subclass's field initializers, so setViewType must only assign
		// mViewType and must not use any other subclass field.
		setViewType();
	}

	public abstract void initWithData(Object obj);

	protected abstract void setListener();

	public abstract void updateWithData(EventType from, Object obj);

	protected abstract void setViewType();

	public abstract void onError(EventType from, int errCode);

	/**
	 * Builds the view from the data and sets its listeners.
	 */
	public void setup(Object obj) {
		initWithData(obj);
		setListener();
	}

	public View findViewById(int id) {
		// Valid only after initWithData has set mShowView; before that mShowView is null.
		return mShowView.findViewById(id);
	}

	public ViewGroup getShowView() {
		return mShowView;
	}

	public ViewType getViewType() {
		return mViewType;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Back on the last view closes its screen.
	 */
	public void onBackwards() {
		((Activity) mContext).finish();
	}
}
