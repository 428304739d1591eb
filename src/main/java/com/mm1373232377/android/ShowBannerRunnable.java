/*
 * Runs on the UI thread through View.post; clearing loadThread is what lets the next refreshAd
 * start a new load.
 */
package com.mm1373232377.android;

/**
 * Shows a loaded banner ad's title and ends the load.
 *
 */
class ShowBannerRunnable implements Runnable {

	final BannerAdView1373232377 adView;
	final BannerAd bannerAd;

	ShowBannerRunnable(BannerAdView1373232377 adView, BannerAd bannerAd) {
		this.adView = adView;
		this.bannerAd = bannerAd;
	}

	public void run() {
		adView.bannerAd = bannerAd;
		adView.setText(bannerAd.title);
		adView.loadThread = null;
	}
}
