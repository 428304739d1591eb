/*
 * Rebuilds BannerAd objects for Android's Parcelable mechanism: createFromParcel hands the parcel
 * to BannerAd's parcel constructor, and newArray allocates a typed array.
 */
package com.mm1373232377.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR class for banner ad.  Used to create banner ads from parcels.
 *
 */
final class BannerAdCreator implements Parcelable.Creator<BannerAd> {		
		
	public BannerAd createFromParcel(Parcel source) {
		return new BannerAd(source);
	}
	
	public BannerAd[] newArray(int size) {
		// Every slot starts as null.
		return new BannerAd[size];	
	}    		
	
}
