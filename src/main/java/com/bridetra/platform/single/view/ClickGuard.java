package com.bridetra.platform.single.view;

/**
 * The views' access to {@link com.bridetra.platform.single.util.ClickGuard}.
 */
public final class ClickGuard {

	private static final ClickGuard INSTANCE = new ClickGuard();

	public static ClickGuard getInstance() {
		return INSTANCE;
	}

	public boolean isClickBlocked() {
		return com.bridetra.platform.single.util.ClickGuard.isRepeatClick();
	}
}
