/*
 * Checks that both intent types reach a MockWebServer on port 8808 as the expected GET requests,
 * and that failed connections never escape the service.
 */
package com.mm1373232377.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Service1373232377Test {

	@Test
	public void clickReportAndTrackingHitReachTheServer() throws Exception {
		MockWebServer server = new MockWebServer();
		server.start(8808);
		try {
			Intent click = new Intent().putExtra(Constants.TYPE, Constants.CLICKED)
					.putExtra(Constants.CREATIVEID, "c 1");
			Robolectric.buildService(Service1373232377.class, click).create().startCommand(0, 1);
			HttpUrl report = server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl();
			// The path is just click; all extras travel in the query.
			assertEquals("/click", report.encodedPath());
			assertEquals(Constants.CLICKED, report.queryParameter(Constants.TYPE));
			assertEquals("c 1", report.queryParameter(Constants.CREATIVEID));

			Intent tracking = new Intent().putExtra(Constants.TYPE, Constants.TRACKING)
					.putExtra(Constants.URL, server.url("/track?id=7").toString());
			Robolectric.buildService(Service1373232377.class, tracking).create().startCommand(0, 1);
			// The tracking URL is requested exactly as given, query included.
			assertEquals("/track?id=7", server.takeRequest(10, TimeUnit.SECONDS).getPath());
		} finally {
			server.shutdown();
		}
	}

	@Test
	public void refusedRequestsDoNotThrowOutOfTheService() {
		Service1373232377 service = Robolectric.buildService(Service1373232377.class).create().get();
		// Called directly, with nothing expected to listen on port 8808, so both requests fail;
		// the test passes only if nothing is thrown.
		service.onHandleIntent(new Intent().putExtra(Constants.TYPE, Constants.CLICKED));
		service.onHandleIntent(new Intent().putExtra(Constants.TYPE, Constants.TRACKING)
				.putExtra(Constants.URL, "http://localhost:8808/track"));
	}
}
