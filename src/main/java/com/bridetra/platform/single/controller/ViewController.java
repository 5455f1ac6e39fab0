/*
 * switchView pushes a newly created view and shows it, and backToLastView pops and shows the view
 * below. show always empties the container before adding the top view at full size. topView tracks
 * what is shown, and clearHistory empties the stack and the container together. init must run
 * before anything else, since every step reads the activity or the container.
 */
package com.bridetra.platform.single.controller;

import android.app.Activity;
import android.view.ViewGroup;

import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.ui.view.ApkUpgradeManagerView;
import com.bridetra.platform.single.ui.view.RecommendMainView;
import com.bridetra.platform.single.view.BaseView;

import java.util.Stack;

/**
 * A stack of views shown one at a time in a container of an activity. Back returns to the view
 * below; back on the last view finishes the activity.
 */
public class ViewController {

	/**
	 * The view last shown; null before the first show and after clearHistory.
	 */
	public BaseView topView;

	private final Stack<BaseView> viewStack = new Stack<BaseView>();
	private Activity activity;
	private ViewGroup container;

	public void init(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	/**
	 * Creates the view of the type, gives it the data and shows it on top.
	 */
	public void switchView(ViewType type, Object data) {
		BaseView view = createView(type);
		// The data goes to the view before it is pushed, so a setup that throws leaves the stack
		// unchanged.
		view.setup(data);
		viewStack.push(view);
		show(view);
	}

	public void handleEvent(EventType type, Object data) {
		if (type == EventType.ET_BackToLastView) {
			backToLastView();
		}
	}

	public BaseView getCurrentView() {
		return topView;
	}

	public Stack<BaseView> getViewStack() {
		return viewStack;
	}

	/**
	 * Forgets every view shown so far.
	 */
	public void clearHistory() {
		// After this, a back on the next view shown finishes the activity, since the stack then
		// holds only that view.
		viewStack.clear();
		topView = null;
		container.removeAllViews();
	}

	protected Activity getActivity() {
		return activity;
	}

	protected BaseView createView(ViewType type) {
		switch (type) {
		case VT_RecommendMainView:
			return new RecommendMainView(activity);
		case VT_ApkUpgradeManagerView:
			return new ApkUpgradeManagerView(activity);
		default:
			// Subclasses handle their own types before falling back here.
			throw new IllegalArgumentException("no view for " + type);
		}
	}

	private void backToLastView() {
		// With one view left, back finishes the activity instead of leaving an empty container;
		// for example, stack [A, B] goes back to A, and a further back finishes.
		if (viewStack.size() > 1) {
			viewStack.pop();
			show(viewStack.peek());
		} else {
			activity.finish();
		}
	}

	private void show(BaseView view) {
		topView = view;
		container.removeAllViews();
		// A view with no show view leaves the container empty but still becomes topView.
		if (view.getShowView() != null) {
			container.addView(view.getShowView(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
