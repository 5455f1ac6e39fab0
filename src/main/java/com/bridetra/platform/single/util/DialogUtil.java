package com.bridetra.platform.single.util;

/**
 * The SDK's dialogs.
 */
public final class DialogUtil {

	private DialogUtil() {
	}
}
