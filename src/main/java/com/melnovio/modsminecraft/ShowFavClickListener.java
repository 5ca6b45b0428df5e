/*
 * Switches the list to favorites: refreshFavorites first rebuilds favMods from the stored flags,
 * then a new adapter shows that list.
 */
package com.melnovio.modsminecraft;

import android.content.res.Resources;
import android.view.View;

class ShowFavClickListener implements View.OnClickListener{

	final MainActivity activity;
	final Resources resources;
	
	ShowFavClickListener(MainActivity mainActivity, Resources res) {
		activity = mainActivity;
		resources = res;
	}
	
	@Override
	public void onClick(View view){
		activity.showingFavs = true;
		// Must run before the adapter is built, so the adapter sees the current flags.
		activity.refreshFavorites();
		ModListAdapter adapter = new ModListAdapter(activity.activity, activity.favMods, resources, activity.showingFavs);
		activity.modList.setAdapter(adapter);
	}
}
