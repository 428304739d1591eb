/*
 * An IntentService, so each start is handled in turn on its worker thread, away from the UI
 * thread. A click intent becomes a GET to the server's click URL, carrying every extra as a query
 * parameter. A tracking intent becomes a GET to its own URL. The static server and get helpers are
 * also used by the banner load.
 */
package com.mm1373232377.android;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Service class.  Reports clicks to the ad server and hits the tracking URLs of ads, off the UI
 * thread.  A failed request is dropped.
 *
 */
public class Service1373232377 extends IntentService {

	public Service1373232377() {
		super("Service1373232377");
	}

	/* (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			String type = intent.getStringExtra(Constants.TYPE);
			if (Constants.CLICKED.equals(type)) {
				StringBuilder url = new StringBuilder(server(this)).append(Constants.CLICK);
				Bundle extras = intent.getExtras();
				String separator = "";
				// Every extra, type included, becomes a parameter in keySet order. For example,
				// type=clicked and creativeid "c 1" give click?type=clicked&creativeid=c+1, in
				// either order.
				for (String key : extras.keySet()) {
					url.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(extras.get(key)), "UTF-8"));
					separator = "&";
				}
				get(url.toString());
			} else if (Constants.TRACKING.equals(type)) {
				get(intent.getStringExtra(Constants.URL));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The ad server's base URL, from the application's meta-data.
	 */
	static String server(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString(Constants.SERVER);
	}

	/**
	 * Sends a GET request and returns the body of the answer.
	 */
	static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// HttpURLConnection throws IOException here for an error status such as 500, so
			// callers see the request as failed.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, and the loop stops on any value that is
			// not positive.
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
