/*
 * A singleton holding the cross-promotion data set by DKPlatform.init and an installation id kept
 * in the SDK's preferences.
 */
package com.bridetra.platform.single.global;

import android.text.TextUtils;

import com.bridetra.platform.single.item.CrossData;
import com.bridetra.platform.single.util.PreferenceUtil;

import java.util.UUID;

/**
 * What the platform knows of this installation of the game.
 */
public final class AppInfoManager {

	private static final AppInfoManager INSTANCE = new AppInfoManager();

	/**
	 * Replaced on every init whose settings all parsed; null until then.
	 */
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

	/**
	 * An id made once for this installation and kept in the SDK's preferences. Needs the SDK's
	 * context (SdkContextManager).
	 */
	public String getUniqueId() {
		// getContext returns null until DKPlatform.init has set it.
		PreferenceUtil prefs = PreferenceUtil.getInstance(SdkContextManager.getInstance().getContext());
		String id = prefs.getString("unique_id");
		// A missing or empty id counts as none, so a fresh random UUID of 36 characters is made
		// and saved, and later calls return the saved one.
		if (TextUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString();
			prefs.putString("unique_id", id);
		}
		return id;
	}
}
