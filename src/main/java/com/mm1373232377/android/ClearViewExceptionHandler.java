/*
 * When a thread using this handler dies from an uncaught exception, it clears the banner view's
 * loadThread, so the field no longer refers to that thread.
 */
package com.mm1373232377.android;

class ClearViewExceptionHandler implements Thread.UncaughtExceptionHandler {
	
	final BannerAdView1373232377 adView;
	ClearViewExceptionHandler(BannerAdView1373232377 adView) {
		this.adView = adView;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		adView.loadThread = null;
	}

}
