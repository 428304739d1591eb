/*
 * Turns a click on the banner into a click report to the service, then opens the ads activity on
 * the same BannerAd.
 */
package com.mm1373232377.android;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * OnClickListener class for the banner view.
 * Starts the service with the 'clicked' message, sets last timestamp the banner was clicked, and
 * hands the shown banner ad on to the ads activity.
 *
 */
class BannerClickListener implements OnClickListener {

	final BannerAdView1373232377 adView;

	BannerClickListener(BannerAdView1373232377 adView) {
		this.adView = adView;
	}

	public void onClick(View v) {
		BannerAd bannerAd = adView.bannerAd;
		// No banner is shown until the first load succeeds, and clicks before then are ignored.
		if (bannerAd == null) {
			return;
		}
		Context context = adView.getContext();
		Intent i = new Intent(context, Service1373232377.class);
		i.putExtra(Constants.TYPE, Constants.CLICKED);
		i.putExtra(Constants.CREATIVEID, bannerAd.creativeId);
		SetPreferences1373232377.setTimeOfClick(context);
		context.startService(i);

		Intent intent = new Intent(context, Ads1373232377.class);
		intent.putExtra(Constants.BANNER_AD, bannerAd);
		// Needed because the view's context need not be an Activity; starting an activity from any
		// other context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
