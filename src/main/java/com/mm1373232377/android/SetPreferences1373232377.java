/*
 * Writes the current wall-clock time in milliseconds under TIME_OF_CLICK in the SDK's private
 * preferences; commit finishes the write before returning.
 */
package com.mm1373232377.android;

import android.content.Context;

/**
 * Stores the SDK's values in its SharedPreferences.
 *
 */
final class SetPreferences1373232377 {

	/**
	 * Stores the time of the last click on an ad.
	 */
	static void setTimeOfClick(Context context) {
		context.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE).edit()
				.putLong(Constants.TIME_OF_CLICK, System.currentTimeMillis()).commit();
	}
}
