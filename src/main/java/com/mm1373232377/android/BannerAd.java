/*
 * Holds a banner ad's creative id, title and landing URL. They are read once from the server's
 * JSON and copied through a Parcel when the click listener puts the ad into the ads activity's
 * intent.
 */
package com.mm1373232377.android;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner ad as the server sends it.  Parcelable, so that the banner view can hand it on to the
 * ads activity.
 *
 */
public final class BannerAd implements Parcelable {

	public static final Parcelable.Creator<BannerAd> CREATOR = new BannerAdCreator();

	final String creativeId;
	final String title;
	final String url;

	/**
	 * Constructor from the server's JSON.
	 */
	BannerAd(JSONObject json) throws JSONException {
		// getString throws JSONException for a missing key, so a banner lacking any of the three
		// fields is never built.
		this.creativeId = json.getString(Constants.CREATIVEID);
		this.title = json.getString(Constants.TITLE);
		this.url = json.getString(Constants.URL);
	}

	/**
	 * Constructor from a parcel written by writeToParcel.
	 */
	BannerAd(Parcel source) {
		// Must read in the same order as writeToParcel writes.
		this.creativeId = source.readString();
		this.title = source.readString();
		this.url = source.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(creativeId);
		dest.writeString(title);
		dest.writeString(url);
	}
}
