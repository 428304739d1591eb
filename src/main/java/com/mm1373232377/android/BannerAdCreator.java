package com.mm1373232377.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR class for banner ad.  Used to create banner ads from parcels.
 *
 */
final class BannerAdCreator implements Parcelable.Creator {		
		
	public BannerAd createBannerAd(Parcel source) {
		return new BannerAd(source);
	}
	
	public BannerAd[] newBannerAdArray(int size) {
		return new BannerAd[size];	
	}    		
    		
	public Object[] newArray(int size) {
		return newBannerAdArray(size);
	}

	public Object createFromParcel(Parcel source) {
		return createBannerAd(source);
	}
	
}
