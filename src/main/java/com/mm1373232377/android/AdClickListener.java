/*
 * Handles the positive button of an ad dialog. It cancels the pending timeout and asks
 * Service1373232377 to record a click. It then stores the click time and passes the four ad
 * strings fixed at construction to the ads activity's showAd.
 */
package com.mm1373232377.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * OnClickListener class
 * Starts the service with the 'clicked' message, sets last timestamp button was clicked, and hands
 * the ad details on to the ads activity.
 *
 */
class AdClickListener implements OnClickListener {

	final String adUrl;
	final String adTitle;
	final String adId;
	final String adType;
   final Ads1373232377 ads;

	/**
	 * Constructor
	 */
	AdClickListener(Ads1373232377 ads, String url, String title, String id, String type) {
		this.ads = ads;
		this.adUrl = url;
		this.adTitle = title;
		this.adId = id;
		this.adType = type;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	public void onClick(DialogInterface dialog, int which) {
	   // Cancel the pending timeout callback
	   if (ads.handler != null) {
		  // Removed first so the timeout cannot finish the activity while the click is being
		  // handled; the null check covers an activity whose handler was never set.
		  ads.handler.removeCallbacks(ads.timeoutRunnable);
	   }
	   Intent i = new Intent(ads,
		  Service1373232377.class);
	   i.putExtra(Constants.TYPE, Constants.CLICKED);
	   SetPreferences1373232377.setTimeOfClick(ads);
	   // Copies every extra of the intent that started the ads activity, so the service receives
	   // that ad data alongside the clicked type.
	   i.putExtras(ads.getIntent());	
	   ads.startService(i);
	   // The service start is requested before the ad is shown.
	   ads.showAd(adUrl, adTitle, adId, adType);    
	}

}
