package com.belnonex.app.cacheData;

import android.content.Context;

public class ContentManager {

	/**
	 * The path of the app's external cache folder, where downloaded media are kept.
	 */
	public static String getExternalCacheDir(Context context) {
		return context.getExternalCacheDir().getAbsolutePath();
	}
}
