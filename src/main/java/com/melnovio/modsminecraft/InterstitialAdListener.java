/*
 * Reopens the preview of the mod saved as JSON once the interstitial ad shown in front of it is
 * dismissed.
 */
package com.melnovio.modsminecraft;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener{

	final MainActivity activity;
	
	InterstitialAdListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed(){
		super.onAdClosed();
		activity.restoreSavedMod();
	}
}
