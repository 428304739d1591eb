/*
 * Dialog button listener that only finishes the ads activity and ignores the dialog and button
 * index; unlike the click listeners, it leaves the timeout callback in place.
 */
package com.mm1373232377.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * OnClick listener for 'Close' button on dialogs that simply finishes the activity.
 *
 */
class FinishOnClickListener implements OnClickListener {

	final Ads1373232377 ads;
	
	/**
	 * Constructor
	 */
	FinishOnClickListener(Ads1373232377 ads) { 
		this.ads = ads;		
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	public void onClick(DialogInterface dialog, int which) {
		ads.finish();
	}
		
}
