package com.bridetra.platform.single.global;

import com.bridetra.platform.single.item.CrossData;

/**
 * What the platform SDK knows about the running game.
 */
public final class AppInfoManager {

	private static final AppInfoManager INSTANCE = new AppInfoManager();

	private CrossData crossData;

	public static AppInfoManager getInstance() {
		return INSTANCE;
	}

	/** The cross-promotion data the platform gave, or null when it gave none. */
	public CrossData getCrossData() {
		return crossData;
	}

	public void setCrossData(CrossData crossData) {
		this.crossData = crossData;
	}
}
