/*
 * TextView that fetches a banner on a background thread and shows its title once
 * ShowBannerRunnable posts it back. The fetch repeats every REFRESH_MILLIS (60000 ms, one minute).
 */
package com.mm1373232377.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Banner view for host layouts.  Loads a banner ad from the server, shows its title and loads
 * again at every refresh; a click opens the ad.
 *
 */
public class BannerAdView1373232377 extends TextView {

	static final long REFRESH_MILLIS = 60000;

	Thread loadThread;
	BannerAd bannerAd;

	/**
	 * Constructor
	 */
	public BannerAdView1373232377(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new BannerClickListener(this));
		refreshAd();
	}

	/**
	 * Starts a load when none runs, and schedules the next refresh.
	 */
	void refreshAd() {
		// loadThread is non-null while a load runs, so a refresh arriving during a slow load
		// starts no second thread.
		if (loadThread == null) {
			loadThread = new Thread(new LoadBannerRunnable(this));
			loadThread.setUncaughtExceptionHandler(new ClearViewExceptionHandler(this));
			loadThread.start();
		}
		// Scheduled even while a load still runs, so the refresh cycle never stops.
		postDelayed(new RefreshBannerRunnable(this), REFRESH_MILLIS);
	}
}
