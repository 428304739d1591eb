/*
 * Body of the banner load thread: fetches the banner JSON off the UI thread, then posts the result
 * to the view, which may only be changed on its UI thread.
 */
package com.mm1373232377.android;

import org.json.JSONObject;

/**
 * Loads a banner ad from the server and hands it to the UI thread.  A failed load ends the
 * thread with an exception.
 *
 */
class LoadBannerRunnable implements Runnable {

	final BannerAdView1373232377 adView;

	LoadBannerRunnable(BannerAdView1373232377 adView) {
		this.adView = adView;
	}

	public void run() {
		BannerAd bannerAd;
		try {
			String server = Service1373232377.server(adView.getContext());
			bannerAd = new BannerAd(new JSONObject(Service1373232377.get(server + Constants.BANNER)));
		} catch (Exception e) {
			// Rethrown so that the thread's uncaught-exception handler, set in refreshAd, sees the
			// failure.
			throw new RuntimeException(e);
		}
		adView.post(new ShowBannerRunnable(adView, bannerAd));
	}
}
