/*
 * Handles a pushbox click that shows an ad. It logs the click with the creative id and records the
 * click time. It then passes url, title, imageUrl and label to the ads activity's showAd, without
 * cancelling the timeout or finishing the activity.
 */
package com.mm1373232377.android;

import android.content.Intent;

class ShowAdRunnable implements Runnable {
	
	final String title;
	final String url;
	final String imageUrl;
	final String label;
	final String creativeId;
	final Ads1373232377.PushBoxInterface pushBox;
	ShowAdRunnable(Ads1373232377.PushBoxInterface pushBox, String creativeId, String adUrl, String adTitle, String imageUrl, String label) {
		this.pushBox = pushBox;
		this.creativeId = creativeId;
		this.url = adUrl;
		this.title = adTitle;
		this.imageUrl = imageUrl;
		this.label = label;
	}
	
	public void run() {
		// start up service to log the click
		Intent i = new Intent(pushBox.ads,
				Service1373232377.class);
		i.putExtra(Constants.TYPE, Constants.CLICKED);
		i.putExtra(Constants.CREATIVEID, this.creativeId);
		SetPreferences1373232377.setTimeOfClick(pushBox.ads);
		// The service is asked to log the click before the ad is shown; the launching intent's
		// extras are not copied here.
		pushBox.ads.startService(i);
		
		// Hand the ad details on to the ads activity
		pushBox.ads.showAd(this.url, this.title, this.imageUrl, this.label);
	}
}
