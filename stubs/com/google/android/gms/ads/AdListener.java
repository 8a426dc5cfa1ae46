// Stand-in for Google Mobile Ads (not served): only what SettingsDb calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
