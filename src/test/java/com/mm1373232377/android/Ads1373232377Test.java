/*
 * Robolectric tests that drive Ads1373232377 through its intents. Helpers build the activity,
 * force a dialog ad's page to finish, press buttons, and then check which services and activities
 * were started. Each click report is checked by type, creative id and a stored click time; each
 * opened URL by action, data and the activity finishing. Push box tests take the JavaScript object
 * registered under PUSHBOX and call it as the page would, idling the main looper so the posted
 * runnables run.
 */
package com.mm1373232377.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Ads1373232377Test {

	/**
	 * Has no class name, so Open takes the report-and-open path.
	 */
	static Intent dialogAd() {
		return new Intent().putExtra(Constants.CREATIVE, "http://ads/creative").putExtra(Constants.TITLE, "Ad")
				.putExtra(Constants.URL, "http://ads/landing").putExtra(Constants.CREATIVEID, "c1");
	}

	static Ads1373232377 start(Intent intent) {
		return Robolectric.buildActivity(Ads1373232377.class, intent).setup().get();
	}

	/** Starts a dialog ad and plays its page's load. */
	static Ads1373232377 loaded(Intent intent) {
		Ads1373232377 ads = start(intent);
		// Builds the dialog's views without showing it, so the WebView passed to setView can be
		// found under android.R.id.custom.
		ads.adDialog.create();
		WebView page = (WebView) ((ViewGroup) ads.adDialog.findViewById(android.R.id.custom)).getChildAt(0);
		assertFalse(ads.adDialog.isShowing());
		// Finishes the page load by hand; the dialog must be hidden before this call and showing
		// after it.
		shadowOf(page).getWebViewClient().onPageFinished(page, "http://ads/creative");
		assertTrue(ads.adDialog.isShowing());
		return ads;
	}

	static void click(Ads1373232377 ads, int button) {
		ads.adDialog.getButton(button).performClick();
		// Runs the runnables that the click posted to the main looper.
		ShadowLooper.idleMainLooper();
	}

	static void assertClickReported(Ads1373232377 ads, String creativeId) {
		Intent report = shadowOf(ads.getApplication()).getNextStartedService();
		assertEquals(Constants.CLICKED, report.getStringExtra(Constants.TYPE));
		assertEquals(creativeId, report.getStringExtra(Constants.CREATIVEID));
		// Any positive value shows that setTimeOfClick ran; 0 is the default when it never did.
		assertTrue(ads.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE)
				.getLong(Constants.TIME_OF_CLICK, 0) > 0);
	}

	static void assertOpened(Ads1373232377 ads, String action, String url) {
		Intent opened = shadowOf(ads).getNextStartedActivity();
		assertEquals(action, opened.getAction());
		assertEquals(url, opened.getDataString());
		assertTrue(ads.isFinishing());
	}

	static WebView contentView(Ads1373232377 ads) {
		return (WebView) shadowOf(ads).getContentView();
	}

	@Test
	public void dialogAdEndsOnCloseBackAndTimeout() {
		// The timeout counts in seconds from the page load: at 4 of 5 seconds the ad still runs,
		// and at 5 it ends.
		Ads1373232377 ads = loaded(dialogAd().putExtra(Constants.TIMEOUT, 5));
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertFalse(ads.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(ads.isFinishing());

		ads = loaded(dialogAd());
		click(ads, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ads.isFinishing());

		ads = loaded(dialogAd());
		// Back cancels the dialog, which must also end the ad.
		ads.adDialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(ads.isFinishing());
	}

	@Test
	public void dialogAdClickReportsAndLoadsTheLandingPage() {
		Ads1373232377 ads = loaded(dialogAd());
		click(ads, AlertDialog.BUTTON_POSITIVE);
		assertClickReported(ads, "c1");
		assertTrue(ads.loadingDialog.isShowing());
		WebView landing = contentView(ads);
		assertEquals("http://ads/landing", shadowOf(landing).getLastLoadedUrl());

		// A redirect from the landing page leaves the WebView through a VIEW intent and ends the
		// ad.
		shadowOf(landing).getWebViewClient().shouldOverrideUrlLoading(landing, "http://shop/");
		assertOpened(ads, Intent.ACTION_VIEW, "http://shop/");
	}

	@Test
	public void intentLaunchAdStartsItsComponentButNoUnexportedSdkActivity() {
		// The flags string is parsed as a decimal int, and the check below needs it to equal
		// FLAG_ACTIVITY_NEW_TASK alone. Each key/value object in the extras array becomes a string
		// extra.
		Ads1373232377 ads = loaded(dialogAd().putExtra(Constants.CLASS_NAME, "com.shop.Main")
				.putExtra(Constants.PACKAGE_NAME, "com.shop").putExtra(Constants.FLAGS, "268435456")
				.putExtra(Constants.EXTRAS, "[{\"key\": \"item\", \"value\": \"42\"}]"));
		click(ads, AlertDialog.BUTTON_POSITIVE);
		assertClickReported(ads, "c1");
		Intent launched = shadowOf(ads).getNextStartedActivity();
		assertEquals(new ComponentName("com.shop", "com.shop.Main"), launched.getComponent());
		assertEquals("42", launched.getStringExtra("item"));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launched.getFlags());

		// Naming the SDK's own activity in the host package must start nothing, yet still end the
		// ad.
		ads = loaded(dialogAd().putExtra(Constants.CLASS_NAME, Ads1373232377.class.getName())
				.putExtra(Constants.PACKAGE_NAME, ads.getPackageName()));
		click(ads, AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(ads).getNextStartedActivity());
		assertTrue(ads.isFinishing());

		// From here on, Robolectric throws for activities no package declares, so the last ad
		// checks that a failed launch still ends the ad.
		shadowOf(ads.getApplication()).checkActivities(true);
		ads = loaded(dialogAd().putExtra(Constants.CLASS_NAME, "com.gone.Main").putExtra(Constants.PACKAGE_NAME, "com.gone"));
		click(ads, AlertDialog.BUTTON_POSITIVE);
		assertTrue(ads.isFinishing());
	}

	/** Starts a push box and plays its page's load. */
	static Ads1373232377.PushBoxInterface pushBox() {
		// The intent carries no creative URL; AD_TYPE alone selects the full-screen path.
		WebView box = contentView(start(new Intent().putExtra(Constants.AD_TYPE, Constants.PUSHBOX)));
		assertEquals(View.INVISIBLE, box.getVisibility());
		shadowOf(box).getWebViewClient().onPageFinished(box, "http://ads/box");
		assertEquals(View.VISIBLE, box.getVisibility());
		// This is the same object the page's JavaScript would call.
		return (Ads1373232377.PushBoxInterface) shadowOf(box).getJavascriptInterface(Constants.PUSHBOX);
	}

	@Test
	public void pushBoxActsOnItsPageCalls() {
		Ads1373232377.PushBoxInterface box = pushBox();
		box.close();
		ShadowLooper.idleMainLooper();
		assertTrue(box.ads.isFinishing());

		box = pushBox();
		// clickUrl and clickCreative both report the click, open the URL with a VIEW intent and
		// end the ad.
		box.clickUrl("c2", "http://shop/2");
		ShadowLooper.idleMainLooper();
		assertClickReported(box.ads, "c2");
		assertOpened(box.ads, Intent.ACTION_VIEW, "http://shop/2");

		box = pushBox();
		box.clickCreative("c3", "http://shop/3");
		ShadowLooper.idleMainLooper();
		assertClickReported(box.ads, "c3");
		assertOpened(box.ads, Intent.ACTION_VIEW, "http://shop/3");

		box = pushBox();
		// showAd reports the click and then loads the landing page as the activity's content.
		box.showAd("c4", "http://ads/landing", "Ad", "http://ads/image", "label");
		ShadowLooper.idleMainLooper();
		assertClickReported(box.ads, "c4");
		assertEquals("http://ads/landing", shadowOf(contentView(box.ads)).getLastLoadedUrl());
	}

	@Test
	public void callUsesCallWithThePermissionAndDialWithout() {
		Ads1373232377.PushBoxInterface box = pushBox();
		box.call(Constants.TRUE, "c5", "http://ads/track", "555");
		ShadowLooper.idleMainLooper();
		assertClickReported(box.ads, "c5");
		// A non-empty tracking URL reaches the service right after the click report.
		Intent tracking = shadowOf(box.ads.getApplication()).getNextStartedService();
		assertEquals(Constants.TRACKING, tracking.getStringExtra(Constants.TYPE));
		assertEquals("http://ads/track", tracking.getStringExtra(Constants.URL));
		// The host has not been granted CALL_PHONE yet, so the call falls back to the dialer.
		assertOpened(box.ads, Intent.ACTION_DIAL, "tel:555");

		PackageInfo host = shadowOf(box.ads.getPackageManager()).getInternalMutablePackageInfo(box.ads.getPackageName());
		// Granting CALL_PHONE in the host's package info switches the same call to ACTION_CALL;
		// the empty tracking URL used here is not checked.
		host.requestedPermissions = new String[] {Constants.ANDROID_PERMISSION_CALL_PHONE};
		host.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
		box = pushBox();
		box.call(Constants.TRUE, "c6", "", "555");
		ShadowLooper.idleMainLooper();
		assertClickReported(box.ads, "c6");
		assertOpened(box.ads, Intent.ACTION_CALL, "tel:555");
	}
}
