/*
 * Toggles one row's favorite flag, a boolean preference keyed "fav" plus the mod id, when its icon
 * is clicked.
 */
package com.melnovio.modsminecraft;

import android.view.View;

class FavClickListener implements View.OnClickListener{
	
	final ModListAdapter adapter;
	int position;
	
	public FavClickListener(ModListAdapter modListAdapter, int pos) {
		adapter = modListAdapter;
		position = pos;
	}
	
	@Override
	public void onClick(View view){		
		adapter.selectedMod = (Mod)adapter.mods.get(position);
		if(adapter.prefs.getBoolean("fav"+adapter.selectedMod.getId(), false)){
			adapter.prefs.edit().putBoolean("fav"+adapter.selectedMod.getId(), false).commit();
		}
		else{
			adapter.prefs.edit().putBoolean("fav"+adapter.selectedMod.getId(), true).commit();
		}
		
		// Redraws the rows so getView re-reads the flag and swaps the star icon.
		adapter.notifyDataSetChanged();
	}
}
