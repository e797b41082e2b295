// Stand-in for Google Mobile Ads, an ad service not rebuilt here. No network: loadAd marks the ad
// loaded and show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Displays nothing here, unlike the real interstitial.
	 */
	public void show() {
		loaded = false;
	}
}
