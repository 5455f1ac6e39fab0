/*
 * Holds fixed integer codes; the download types run from 1 to 8, each distinct, and travel with a
 * download intent, as RecommendMainView does with DOWNLOAD_TYPE_BOUTIQUE.
 */
package com.bridetra.platform.single.util;

/**
 * The platform SDK's constants. DOWNLOAD_TYPE_* tell where a game download was started from.
 */
public final class Constants {

	private Constants() {
	}

	public static final int DOWNLOAD_TYPE_ADS_SILENT = 1;
	public static final int DOWNLOAD_TYPE_ADS = 2;
	public static final int DOWNLOAD_TYPE_IN_GAME_ADS = 3;
	public static final int DOWNLOAD_TYPE_NOTICE = 4;
	public static final int DOWNLOAD_TYPE_SEARCH = 5;
	public static final int DOWNLOAD_TYPE_COLUMN = 6;
	public static final int DOWNLOAD_TYPE_SUSPEND = 7;
	public static final int DOWNLOAD_TYPE_BOUTIQUE = 8;
}
