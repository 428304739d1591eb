/*
 * Launches a named app component when an ad dialog button is clicked. onClick cancels the timeout,
 * logs the click with the activity's launch extras and records the click time. It builds a VIEW
 * intent aimed at packageName and className, adds string extras from the JSON array and integer
 * flags parsed from text, and starts it if isLaunchable allows. The activity then finishes whether
 * or not the launch happened.
 */
package com.mm1373232377.android;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OnClickListener class for ads with intent launches
 * Starts the service with the 'clicked' message, sets last timestamp button was clicked, and launches
 * the given component with the configured extras and flags.
 *
 */
class IntentLaunchClickListener implements OnClickListener {

	final String          className;
	final String          packageName;
	final JSONArray       extras;
	final String          flags;
	final Ads1373232377   ads;

	
	/**
	 * Constructor
	 */
	IntentLaunchClickListener (
			Ads1373232377 ads,
			String className, 
			String packageName, 
			JSONArray extras,
			String flags
			) {
		this.ads	= ads;
		this.className = className;
		this.packageName = packageName;
		this.extras		= extras;
		this.flags		= flags;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	public void onClick(DialogInterface dialog,	int which) {
		
		// Cancel the pending timeout callback
		if (ads.handler != null) {
			ads.handler.removeCallbacks(ads.timeoutRunnable);
		}
		
		// With a null className only the timeout cancel above runs: no click is logged and the
		// activity stays open.
		if (this.className != null) {
			
			// start up service to log the click
			Intent i = new Intent(ads,
					Service1373232377.class);
			i.putExtra(Constants.TYPE, Constants.CLICKED);
			SetPreferences1373232377.setTimeOfClick(ads);
			i.putExtras(ads.getIntent());		
			ads.startService(i);
			
			// create an intent for launching
			Intent intent = new Intent(Constants.ANDROID_INTENT_ACTION_VIEW);
			intent.setComponent(new ComponentName(this.packageName, this.className));
			
			// add customised extras
			try {
				if (this.extras != null) {
					// Each element must be an object holding the Constants.KEY and Constants.VALUE
					// fields; the first bad element ends the loop, and extras added before it stay
					// on the intent.
					for (int j=0 ; j<this.extras.length(); j++) {
						JSONObject pair = extras.getJSONObject(j);
						intent.putExtra(pair.getString(Constants.KEY), pair.getString(Constants.VALUE));
					}
				}
			} catch (Throwable t) {	}

			// set flags
			int iFlags = 0;
			try {
				if (this.flags != null) {
					// Flags arrive as decimal text, for example "3" becomes 3; text that is not a
					// number leaves iFlags at 0.
					iFlags = Integer.parseInt(this.flags);
				}
			} catch (Throwable t) { }

			// Zero means no flags were given, so setFlags, which replaces rather than adds flags,
			// is skipped.
			if (iFlags != 0) {
				intent.setFlags(iFlags);
			}

			// start the component
			if (isLaunchable(intent)) {
				try {
					// A missing target or a refused launch is ignored so finish still runs.
					ads.startActivity(intent);
				} catch (ActivityNotFoundException | SecurityException e) { }
			}
			ads.finish();
		
	   	}
	}

	/**
	 * A component in any other package is allowed. For the ads app's own package, only an activity
	 * marked exported may start, and an unknown class counts as not launchable; for example, a
	 * non-exported activity there returns false.
	 */
	private boolean isLaunchable(Intent intent) {
		if (!ads.getPackageName().equals(this.packageName)) {
			return true;
		}
		try {
			ActivityInfo info = ads.getPackageManager().getActivityInfo(intent.getComponent(), 0);
			return info.exported;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
