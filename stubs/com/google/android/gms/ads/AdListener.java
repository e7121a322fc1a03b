/*
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members this app calls.
 * It never loads an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
