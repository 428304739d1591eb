/*
 * Shared strings, so that the sender and the reader of each intent extra, JSON field or preference
 * use the same key.
 */
package com.mm1373232377.android;

/**
 * Constants class.  Keys of intent extras, JSON and preferences, and the words the SDK shows.
 *
 */
final class Constants {

	static final String TYPE = "type";
	static final String CLICKED = "clicked";
	static final String TRACKING = "tracking";
	static final String CREATIVEID = "creativeid";
	static final String TRUE = "true";
	static final String KEY = "key";
	static final String VALUE = "value";
	static final String TEL = "tel:";
	static final String ANDROID_PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
	static final String ANDROID_INTENT_ACTION_CALL = "android.intent.action.CALL";
	static final String ANDROID_INTENT_ACTION_VIEW = "android.intent.action.VIEW";

	/**
	 * Name of the application meta-data entry holding the server's base URL. BANNER and CLICK are
	 * appended to it with no separator, so the base URL must end where a path can begin, e.g. with
	 * a slash.
	 */
	static final String SERVER = "com.mm1373232377.android.SERVER";
	static final String BANNER = "banner";
	/**
	 * The trailing question mark lets the service append query parameters directly.
	 */
	static final String CLICK = "click?";

	static final String CREATIVE = "creative";
	static final String TITLE = "title";
	static final String URL = "url";
	static final String AD_TYPE = "adtype";
	static final String TIMEOUT = "timeout";
	static final String CLASS_NAME = "classname";
	static final String PACKAGE_NAME = "packagename";
	static final String EXTRAS = "extras";
	static final String FLAGS = "flags";
	static final String BANNER_AD = "bannerad";
	static final String PUSHBOX = "pushbox";

	static final String PREFERENCES = "com.mm1373232377.android";
	static final String TIME_OF_CLICK = "timeofclick";

	static final String LOADING = "Loading...";
	static final String OPEN = "Open";
	static final String CLOSE = "Close";
}
