/*
 * Calls refreshAd on its banner view, so a refresh can be posted as a Runnable.
 */
package com.mm1373232377.android;

class RefreshBannerRunnable implements Runnable {
	
	final BannerAdView1373232377 adView;
	
	RefreshBannerRunnable(BannerAdView1373232377 adView) {
		this.adView = adView;
	}
	
	public void run() {
		adView.refreshAd();
	}
}
