/*
 * Web view client used while an ad page loads in the ads activity. onPageFinished shows the ad
 * dialog, starts the timeout countdown, makes adLayout visible and dismisses the loading dialog.
 * shouldOverrideUrlLoading opens followed links in another activity and finishes. The timeout
 * therefore counts from when the page finished, not from when loading began.
 */
package com.mm1373232377.android;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom WebViewClient class.  Shows the ad once the page has loaded, dismisses the loading
 * dialog and opens clicked links in an external activity.
 * 
 */
class PageFinishedWebViewClient extends WebViewClient {

	final Ads1373232377 ads;
	
	/**
	 * Constructor
	 */
	PageFinishedWebViewClient(Ads1373232377 ads) {
		this.ads = ads;
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        
        try {       	
       		if (ads.loadingDialog != null) ads.loadingDialog.dismiss(); 
        } catch (Exception e) {
        }

        try {
        	Intent i = new Intent(Constants.ANDROID_INTENT_ACTION_VIEW, Uri.parse(url));
        	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	ads.startActivity(i);
            ads.finish();
            // True stops the WebView loading the link itself; false after a failure lets it load
            // in place.
            return true;

        } catch (Throwable t) {
        	return false;
        }
		
    }

	/**
	 * Called when a page has finished loading.
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		
		// Show the ad dialog and schedule the timeout callback if one is set
		if (ads.adDialog != null) {
			ads.adDialog.show();
			// A timeout of zero or less means no automatic close is scheduled.
			if (ads.timeoutSeconds > 0 ){
				// postAtTime takes an uptime in milliseconds, so seconds are scaled: a
				// timeoutSeconds of 30 schedules timeoutRunnable at uptimeMillis() plus 30000.
				ads.handler.postAtTime(ads.timeoutRunnable, SystemClock.uptimeMillis()
				   + (1000 * ads.timeoutSeconds));
        		}
		}
		// Make the layout visible
		if ((ads.handler != null) && (ads.adLayout != null)) {
			// Shown only when both a handler and the layout exist.
			ads.adLayout.setVisibility(View.VISIBLE);        			
		}
		
		// Dismiss the loading dialog
		try {       	
       			// Dismissed last so the loading dialog stays up until the ad is visible.
       			if (ads.loadingDialog != null) ads.loadingDialog.dismiss(); 
        	} catch (Exception e) {
        	}
		super.onPageFinished(view, url);
   	}	
		
}
