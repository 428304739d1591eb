/*
 * Opens a creative's URL from the pushbox. It logs the click with the creative id and the
 * activity's launch extras, and records the click time. It then views the URL in another activity,
 * cancels the timeout and finishes the ads activity.
 */
package com.mm1373232377.android;

import android.content.Intent;
import android.net.Uri;

class CreativeUrlClickRunnable implements Runnable {
	
	final String url;
	final String creativeId;
	final Ads1373232377.PushBoxInterface pushBox;
	CreativeUrlClickRunnable(Ads1373232377.PushBoxInterface pushBox, String creativeId, String url) {
		this.pushBox = pushBox;
		this.creativeId = creativeId;
		this.url = url;
	}
	
	public void run() {
		// start up service to log the click
		Intent i = new Intent(pushBox.ads,
				Service1373232377.class);
		i.putExtra(Constants.TYPE, Constants.CLICKED);
		SetPreferences1373232377.setTimeOfClick(pushBox.ads);
		i.putExtra(Constants.CREATIVEID, this.creativeId);
		// Runs after CREATIVEID is set, so a creative id key in the launching intent's extras
		// replaces the one held by this runnable.
		i.putExtras(pushBox.ads.getIntent());
		pushBox.ads.startService(i);
		
		try {
			Intent intent = new Intent(Constants.ANDROID_INTENT_ACTION_VIEW, Uri.parse(this.url));
			// NEW_TASK lets the viewer start in its own task, apart from the ads activity, which
			// finishes right after.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pushBox.ads.startActivity(intent);
		} catch (Throwable t) {	}
		
		// Cancel the pending timeout callback
		pushBox.ads.handler.removeCallbacks(pushBox.ads.timeoutRunnable);
		// Close the pushbox
		pushBox.ads.finish();
	}
}
