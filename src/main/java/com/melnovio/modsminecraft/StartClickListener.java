/*
 * Opens MainActivity, the mod list, from the splash screen's start button; the splash screen is
 * not finished, so it stays behind it.
 */
package com.melnovio.modsminecraft;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {
	
	final SplashActivity activity;
	
	StartClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view){
		Intent intent = new Intent(activity,MainActivity.class);
		activity.startActivity(intent);
	}
}
