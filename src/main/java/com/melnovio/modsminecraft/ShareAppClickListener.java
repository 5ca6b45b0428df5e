/*
 * Builds a plain-text send intent that carries the app's web store listing, made from its package
 * name, and opens a chooser titled with the splash screen's share button text.
 */
package com.melnovio.modsminecraft;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener{
	
	final SplashActivity activity;
	
	ShareAppClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view){
		// Shares the same web listing that RateClickListener falls back to.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,
				"http://play.google.com/store/apps/details?id=" + activity.context.getPackageName());
		activity.startActivity(Intent.createChooser(share, activity.shareButton.getText()));
	}
	
}
