/*
 * Opens this app's store page through the market URI scheme. If no activity handles that scheme,
 * it opens the web address with the same package id.
 */
package com.melnovio.modsminecraft;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener{
	
	final SplashActivity activity;
	
	RateClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view){
		Uri uri = Uri.parse("market://details?id=" + activity.context.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		try{
			activity.startActivity(goToMarket);
		}
		catch(ActivityNotFoundException e){
			// Reached when no installed app handles market: links, so the web page is opened
			// instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + activity.context.getPackageName())));
		}
		
	}
	
}
