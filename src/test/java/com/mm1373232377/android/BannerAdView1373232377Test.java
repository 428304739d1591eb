/*
 * Runs a banner view against a MockWebServer through one failed load, one refresh and one click.
 * It then rebuilds the ads activity from the click's intent to check that the banner's landing
 * page loads. Loads run on a real thread, so the test polls and joins that thread instead of only
 * idling the looper.
 */
package com.mm1373232377.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerAdView1373232377Test {

	@Test
	public void bannerShowsTheServersAdRetriesAFailedLoadAndOpensTheAdOnClick() throws Exception {
		MockWebServer server = new MockWebServer();
		// The first load gets a 500 and fails; the second gets the banner.
		server.enqueue(new MockResponse().setResponseCode(500));
		server.enqueue(new MockResponse().setBody("{\"creativeid\": \"b1\", \"title\": \"Shop now\", \"url\": \"http://ads/b1\"}"));
		// The test application's server meta-data must point to this port for the view's requests
		// to arrive.
		server.start(8808);
		try {
			Activity host = Robolectric.setupActivity(Activity.class);
			BannerAdView1373232377 banner = new BannerAdView1373232377(host, null);
			host.setContentView(banner);
			assertEquals("/banner", server.takeRequest(10, TimeUnit.SECONDS).getPath());
			// Waits up to 1000 × 10 ms for the failed load's handler to clear loadThread.
			for (int i = 0; banner.loadThread != null && i < 1000; i++) {
				Thread.sleep(10);
			}
			assertNull(banner.loadThread);

			// Advancing the clock one refresh period runs the scheduled refresh, which starts the
			// second load.
			ShadowLooper.idleMainLooper(BannerAdView1373232377.REFRESH_MILLIS, TimeUnit.MILLISECONDS);
			banner.loadThread.join(10000);
			// Runs the ShowBannerRunnable that the load thread posted.
			ShadowLooper.idleMainLooper();
			assertEquals("Shop now", banner.getText().toString());
			assertNull(banner.loadThread);

			banner.performClick();
			Intent report = shadowOf(host.getApplication()).getNextStartedService();
			assertEquals(Constants.CLICKED, report.getStringExtra(Constants.TYPE));
			assertEquals("b1", report.getStringExtra(Constants.CREATIVEID));
			Intent open = shadowOf(host).getNextStartedActivity();
			// The intent goes through a Parcel, as between processes, which exercises BannerAd's
			// writeToParcel and CREATOR.
			Parcel parcel = Parcel.obtain();
			open.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Ads1373232377 ads = Robolectric.buildActivity(Ads1373232377.class, Intent.CREATOR.createFromParcel(parcel))
					.setup().get();
			assertEquals("http://ads/b1", shadowOf((WebView) shadowOf(ads).getContentView()).getLastLoadedUrl());
		} finally {
			server.shutdown();
		}
	}
}
