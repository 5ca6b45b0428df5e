/*
 * Shows every mod again by clearing showingFavs and setting a new adapter over the activity's full
 * mods list.
 */
package com.melnovio.modsminecraft;

import android.content.res.Resources;
import android.view.View;

class ShowAllClickListener implements View.OnClickListener{
	final MainActivity activity;
	final Resources resources;
	
	ShowAllClickListener(MainActivity mainActivity, Resources res) {
		activity = mainActivity;
		resources = res;
	}

	@Override
	public void onClick(View view){
		activity.showingFavs = false;
		// A new adapter replaces the old one instead of refreshing it.
		ModListAdapter adapter = new ModListAdapter(activity.activity, activity.mods, resources, activity.showingFavs);
		activity.modList.setAdapter(adapter);
	}
}
