/*
 * Handles a click-to-call action from the pushbox. It logs the click through Service1373232377
 * with the creative id, records the click time and hits the tracking URL when one is given. It
 * then opens the phone app and finishes the ads activity. It places the call directly only when
 * callEnabled equals Constants.TRUE and the app holds the call-phone permission; otherwise it
 * opens the dialer with the number filled in, so the user confirms the call.
 */
package com.mm1373232377.android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

class CallPhoneRunnable implements Runnable {
	final String trackingUrl;
	final String creativeId;
	final String callEnabled;
	final String phoneNumber;
	final Ads1373232377.PushBoxInterface pushBox;
	CallPhoneRunnable(Ads1373232377.PushBoxInterface pushBox,String callEnabled, String creativeId, String trackingUrl, String phoneNumber) {
		this.pushBox = pushBox;
		this.callEnabled = callEnabled;
		this.creativeId = creativeId;
		this.trackingUrl = trackingUrl;
		this.phoneNumber = phoneNumber;
	}
	
	public void run() {
		// Both conditions must hold: with the flag set but the permission missing, a direct call
		// could not be started, so the dialer path is taken instead.
		if (Constants.TRUE.equals(this.callEnabled)
				&& PackageManager.PERMISSION_GRANTED == pushBox.ads.getPackageManager().checkPermission(
						Constants.ANDROID_PERMISSION_CALL_PHONE, pushBox.ads.getPackageName())) {
			// start up service to log the click
			Intent i = new Intent(pushBox.ads,
					Service1373232377.class);
			// Only the type and creative id go to the service here; unlike the URL click paths,
			// the activity's own intent extras are not copied.
			i.putExtra(Constants.TYPE, Constants.CLICKED);
			i.putExtra(Constants.CREATIVEID, this.creativeId);
			SetPreferences1373232377.setTimeOfClick(pushBox.ads);
			pushBox.ads.startService(i);
			
			// Any failure of the tracking hit or of starting the call is swallowed, so the
			// activity still finishes below.
			try {
				
				 if (this.trackingUrl != null && this.trackingUrl.length() > 0) {
					  pushBox.ads.hitTrackingUrl(trackingUrl);
				    }
				
				
				Uri callUri = Uri.parse(Constants.TEL + this.phoneNumber);
				Intent intent = new Intent(Constants.ANDROID_INTENT_ACTION_CALL, callUri);
				pushBox.ads.startActivity(intent);
				
			} catch (Throwable t) {	}
			
			// Close the pushbox
			pushBox.ads.finish();
		} else {
			// start up service to log the click
			Intent i = new Intent(pushBox.ads,
					Service1373232377.class);
			i.putExtra(Constants.TYPE, Constants.CLICKED);
			i.putExtra(Constants.CREATIVEID, this.creativeId);
			SetPreferences1373232377.setTimeOfClick(pushBox.ads);
			pushBox.ads.startService(i);
			
			try {
				if (this.trackingUrl != null && this.trackingUrl.length() > 0) {
				        	pushBox.ads.hitTrackingUrl(this.trackingUrl);
				    }
				Uri callUri = Uri.parse(Constants.TEL + this.phoneNumber);
				// ACTION_DIAL needs no permission; it only shows the number in the dialer and
				// waits for the user.
				Intent intent = new Intent(Intent.ACTION_DIAL, callUri);
				pushBox.ads.startActivity(intent);
			} catch (Throwable t) {	}
			
			// Close the pushbox
			pushBox.ads.finish();
		}
	}
}
