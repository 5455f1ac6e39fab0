/*
 * Inherits R's static name lookups by extending it, which R's protected constructor allows, and
 * adds getLayoutId.
 */
package com.bridetra.platform.single.util;

import android.content.Context;

/**
 * The name lookups of {@link R}, with the layout lookup under the name its callers use.
 */
public final class ResourceUtil extends R {

	public static int getLayoutId(Context context, String name) {
		return getLayout(context, name);
	}
}
