/*
 * Opens the clicked row's mod, first saving it as JSON under "json" so the preview can be rebuilt
 * after an interstitial ad closes.
 */
package com.melnovio.modsminecraft;

import android.view.View;

class ModClickListener implements View.OnClickListener{
	final ModListAdapter adapter;
	int position;
	
	public ModClickListener(ModListAdapter modListAdapter, int pos) {
		adapter = modListAdapter;
		position = pos;
	}
	
	public void onClick(View view){
		adapter.selectedMod = (Mod) adapter.mods.get(position);
		
		String json = new com.google.gson.Gson().toJson(adapter.selectedMod);
		// commit writes synchronously, so the JSON is stored before any ad shows.
		adapter.prefs.edit().putString("json", json).commit();
		
		((MainActivity)adapter.activity).showPreviewWithAd(adapter.selectedMod);
	}			
}
