/*
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members this app calls.
 * It never loads an ad.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
