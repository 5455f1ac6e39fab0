/*
 * Holds the SdkMode enum that init takes; the class itself cannot be instantiated.
 */
package com.bridetra.platform.single;

/**
 * How the game uses the platform, given to {@link DKPlatform#init}.
 */
public final class DKPlatformSettings {

	private DKPlatformSettings() {
	}

	public enum SdkMode {
		SDK_PAY
	}
}
