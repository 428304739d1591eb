/*
 * Web view client for ad pages that sends every link the user follows out of the web view. It
 * dismisses the loading dialog, views the URL in another activity and finishes the ads activity.
 * onPageFinished adds nothing to the default behaviour.
 */
package com.mm1373232377.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom WebViewClient class.  Dismisses the loading dialog and opens clicked links
 * in an external activity.
 * 
 */
class DismissingWebViewClient extends WebViewClient {

	final Ads1373232377 ads;
	
	/**
	 * Constructor
	 */
	DismissingWebViewClient(Ads1373232377 ads) {
		this.ads = ads;
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        
        try {       	
       		// Dismissal errors are ignored so they cannot stop the link from opening.
       		if (ads.loadingDialog != null) ads.loadingDialog.dismiss(); 
        } catch (Exception e) {
        }

        // Returning true tells the WebView the URL was handled, so it is not loaded in place; if
        // building or starting the view intent throws, false lets the WebView load it itself and
        // the activity stays open.
        try {
        	Intent i = new Intent(Constants.ANDROID_INTENT_ACTION_VIEW, Uri.parse(url));
        	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	ads.startActivity(i);
            ads.finish();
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
		super.onPageFinished(view, url);
   	}	
		
}
