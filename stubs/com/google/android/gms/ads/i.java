// Stand-in for the ad service's interstitial ad; no ad service is rebuilt. Loading succeeds at once,
// and showing closes the ad at once: it is no longer loaded and the listener's c() runs.
package com.google.android.gms.ads;

import android.content.Context;

public class i{
	private a_2 listener;
	private boolean loaded;

	public i(Context context){
	}

	public void a(String adUnitId){
	}

	public void a(a_2 listener){
		this.listener = listener;
	}

	public void a(d_2 request){
		loaded = true;
	}

	public boolean a(){
		return loaded;
	}

	public void b(){
		loaded = false;
		if(listener != null)
			listener.c();
	}
}
