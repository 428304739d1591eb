/*
 * Handles the ad dialog being cancelled, for example by the back key: it dismisses adDialog when
 * present and always finishes the ads activity.
 */
package com.mm1373232377.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * OnCancelListener for dialogs that dismisses the ad dialog and finishes the activity.
 *
 */
class DismissOnCancelListener implements OnCancelListener {

	final Ads1373232377 ads;
	
	DismissOnCancelListener(Ads1373232377 ads) {
		this.ads = ads;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	public void onCancel(DialogInterface dialog) {
		// Errors from dismissing are ignored so that finish below still runs and the activity
		// never stays open behind a cancelled dialog.
		try {
			if (ads.adDialog != null) {
				ads.adDialog.dismiss();
			}
		} catch (Throwable t) { }
		ads.finish();
	}

}
