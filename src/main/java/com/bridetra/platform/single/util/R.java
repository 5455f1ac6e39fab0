package com.bridetra.platform.single.util;

import android.content.Context;

/**
 * Looks up the SDK's resources by name in the host package, so the SDK needs no generated R class.
 * A name that is not packaged gives 0.
 */
public class R {

	protected R() {
	}

	private static int get(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return get(context, name, "id");
	}

	public static int getLayout(Context context, String name) {
		return get(context, name, "layout");
	}

	public static int getStyle(Context context, String name) {
		return get(context, name, "style");
	}

	public static int getColor(Context context, String name) {
		return get(context, name, "color");
	}

	public static int getDrawable(Context context, String name) {
		return get(context, name, "drawable");
	}

	public static String getString(Context context, String name) {
		return context.getString(get(context, name, "string"));
	}
}
