package com.melnovio.modsminecraft;

import android.content.Intent;
import android.view.View;

class ShareLinkClickListener implements View.OnClickListener{
	
	final PreView activity;
	
	ShareLinkClickListener(PreView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view){
		// Shares the shown mod's title and download link, by mail or any app that takes text.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, activity.title);
		share.putExtra(Intent.EXTRA_TEXT, activity.title + "\n" + activity.link);
		activity.startActivity(Intent.createChooser(share, activity.shareButton.getText()));
	}
	
}
