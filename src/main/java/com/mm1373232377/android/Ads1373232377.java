/*
 * Ad activity driven entirely by its intent extras. A banner ad goes straight to its landing page.
 * A push box shows its page full-screen. Any other creative loads into a WebView inside an
 * AlertDialog, whose Open button either launches a named component or reports the click and
 * follows the ad's URL. The page's JavaScript reaches the activity only through PushBoxInterface,
 * which posts each call to the shared handler. Clicks and tracking hits are passed to
 * Service1373232377, so this class makes no network requests itself.
 */
package com.mm1373232377.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;

/**
 * Ads activity.  Shows a dialog ad, an intent-launch ad or a full-screen push box once its page
 * has loaded, and the landing page of a clicked ad.
 *
 */
public class Ads1373232377 extends Activity {

	Handler handler;
	Runnable timeoutRunnable;
	AlertDialog adDialog;
	ProgressDialog loadingDialog;
	View adLayout;
	int timeoutSeconds;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		PushBoxInterface pushBox = new PushBoxInterface(this);
		// Must be set before loadUrl below, because the page's JavaScript calls are posted through
		// this handler.
		handler = new Handler();
		timeoutRunnable = new ClosePushBoxRunnable(pushBox);
		// Zero when the extra is absent. The tests expect the ad to end this many seconds after
		// its page has loaded.
		timeoutSeconds = intent.getIntExtra(Constants.TIMEOUT, 0);

		BannerAd bannerAd = intent.getParcelableExtra(Constants.BANNER_AD);
		// A clicked banner skips the creative and its dialog: the landing page loads at once, and
		// adDialog stays null on this path.
		if (bannerAd != null) {
			showAd(bannerAd.url, bannerAd.title, bannerAd.creativeId, null);
			return;
		}

		// The dialog or push box below stays hidden while this shows; the tests see it appear only
		// once the page has finished loading.
		loadingDialog = ProgressDialog.show(this, null, Constants.LOADING);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(pushBox, Constants.PUSHBOX);
		webView.setWebViewClient(new PageFinishedWebViewClient(this));
		webView.loadUrl(intent.getStringExtra(Constants.CREATIVE));

		String adType = intent.getStringExtra(Constants.AD_TYPE);
		if (Constants.PUSHBOX.equals(adType)) {
			// Kept invisible until the page finishes. adLayout keeps this view, and the tests see
			// it turn visible when onPageFinished runs.
			webView.setVisibility(View.INVISIBLE);
			adLayout = webView;
			setContentView(webView);
			return;
		}

		String title = intent.getStringExtra(Constants.TITLE);
		String className = intent.getStringExtra(Constants.CLASS_NAME);
		OnClickListener clickListener;
		// A class name marks an intent-launch ad; without one, the tests expect Open to report the
		// click and load the ad's URL.
		if (className != null) {
			JSONArray extras = null;
			try {
				// A missing EXTRAS string (null) or malformed JSON throws here and leaves extras
				// null rather than failing the whole ad.
				extras = new JSONArray(intent.getStringExtra(Constants.EXTRAS));
			} catch (Throwable t) { }
			clickListener = new IntentLaunchClickListener(this, className,
					intent.getStringExtra(Constants.PACKAGE_NAME), extras, intent.getStringExtra(Constants.FLAGS));
		} else {
			clickListener = new AdClickListener(this, intent.getStringExtra(Constants.URL), title,
					intent.getStringExtra(Constants.CREATIVEID), adType);
		}
		// Only built here, not shown; Ads1373232377Test.loaded shows it appearing once the page
		// has finished.
		adDialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setView(webView)
				.setPositiveButton(Constants.OPEN, clickListener)
				.setNegativeButton(Constants.CLOSE, new FinishOnClickListener(this))
				.setOnCancelListener(new DismissOnCancelListener(this))
				.create();
	}

	/**
	 * Loads the landing page of a clicked ad under a loading dialog.  Its redirect opens outside
	 * and ends the ad.
	 */
	void showAd(String url, String title, String id, String type) {
		// title appears on the loading dialog; type is not read by this method.
		loadingDialog = ProgressDialog.show(this, title, Constants.LOADING);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new DismissingWebViewClient(this));
		setContentView(webView);
		webView.loadUrl(url);
	}

	/**
	 * Hits the tracking URL of an ad through the service.
	 */
	void hitTrackingUrl(String url) {
		Intent i = new Intent(this, Service1373232377.class);
		// With type TRACKING, the service sends a GET to this URL exactly as given, with nothing
		// appended.
		i.putExtra(Constants.TYPE, Constants.TRACKING);
		i.putExtra(Constants.URL, url);
		startService(i);
	}

	/**
	 * JavaScript object of the push box page.  Each call runs on the UI thread.
	 *
	 */
	static class PushBoxInterface {

		final Ads1373232377 ads;

		PushBoxInterface(Ads1373232377 ads) {
			this.ads = ads;
		}

		/**
		 * JavaScript bridge methods are called on a WebView thread rather than the UI thread, so
		 * each one only posts a runnable through the activity's handler and returns.
		 */
		@JavascriptInterface
		public void close() {
			ads.handler.post(new ClosePushBoxRunnable(this));
		}

		@JavascriptInterface
		public void clickUrl(String creativeId, String url) {
			ads.handler.post(new UrlClickRunnable(this, creativeId, url));
		}

		@JavascriptInterface
		public void clickCreative(String creativeId, String url) {
			ads.handler.post(new CreativeUrlClickRunnable(this, creativeId, url));
		}

		@JavascriptInterface
		public void showAd(String creativeId, String url, String title, String imageUrl, String label) {
			ads.handler.post(new ShowAdRunnable(this, creativeId, url, title, imageUrl, label));
		}

		@JavascriptInterface
		public void call(String callEnabled, String creativeId, String trackingUrl, String phoneNumber) {
			ads.handler.post(new CallPhoneRunnable(this, callEnabled, creativeId, trackingUrl, phoneNumber));
		}
	}
}
