/*
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members this app calls.
 * It never loads an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
