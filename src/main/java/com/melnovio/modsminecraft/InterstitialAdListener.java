package com.melnovio.modsminecraft;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2{

	final MainActivity activity;
	
	InterstitialAdListener(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * After the base callback, reopens the mod saved under "json".
	 */
	@Override
	public void c(){
		super.c();
		activity.restoreSavedMod();
	}
}
