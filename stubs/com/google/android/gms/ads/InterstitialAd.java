// Stand-in for AdMob's InterstitialAd: the ad service is not rebuilt, so an interstitial never
// loads and is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false; AdMob's becomes true once loaded.
		return false;
	}

	public void show() {
	}
}
