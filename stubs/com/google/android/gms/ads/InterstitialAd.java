// Stand-in for the ad service's interstitial ad; no ad service is rebuilt. Loading succeeds at once,
// and showing closes the ad at once: it is no longer loaded and the listener's onAdClosed() runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
	}

	public void setAdListener(AdListener listener){
		this.listener = listener;
	}

	public void loadAd(AdRequest request){
		loaded = true;
	}

	public boolean isLoaded(){
		return loaded;
	}

	public void show(){
		loaded = false;
		if(listener != null)
			listener.onAdClosed();
	}
}
