/*
 * Binds each mod in the given list to a recycled row that shows its asset thumbnail, its title and
 * a favorite icon. Each bind records the mod in selectedMod and attaches fresh listeners that
 * carry the row's position. Those listeners read mods, prefs and activity back from this adapter.
 */
package com.melnovio.modsminecraft;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ModListAdapter extends BaseAdapter{
	
	Activity activity;
	ArrayList mods;
	/**
	 * The last mod bound or clicked; each listener overwrites it before using it.
	 */
	Mod selectedMod;
	SharedPreferences prefs;
	/**
	 * Static, so every new adapter replaces the inflater that all adapters use.
	 */
	private static LayoutInflater inflater = null;
	public Resources resources;
	boolean showingFavs;
	
	public ModListAdapter(MainActivity mainActivity, ArrayList shownMods, Resources res, boolean favsOnly){
		activity = mainActivity;
		mods = shownMods;
		resources = res;
		showingFavs = favsOnly;
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public int getCount(){
		return mods.size();
	}
	
	/**
	 * Returns the position itself, not the mod; the listeners index mods directly.
	 */
	public Object getItem(int position){
		return position;
	}
	
	public long getItemId(int position){
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		View view = convertView;
		ViewHolder holder;
		
		// Only a new row is inflated and has its child views looked up; a recycled row brings them
		// along in its tag.
		if(view==null){
			view = inflater.inflate(R.layout.single_row, null);
			holder = new ViewHolder();
			holder.image = view.findViewById(R.id.image);
			holder.title = view.findViewById(R.id.title);
			holder.favIcon = view.findViewById(R.id.fav);
			
			view.setTag(holder);
		}
		else{
			holder = (ViewHolder) view.getTag();
		}
			
			selectedMod = (Mod) mods.get(position);
			
			try(InputStream in = activity.getAssets().open(selectedMod.getThumb())){
				// The thumb is an asset path opened on every bind and closed after it. If it fails,
				// the error is logged and a recycled row keeps its previous image.
				Drawable thumb = Drawable.createFromStream(in, null);
				holder.image.setImageDrawable(thumb);
			}catch(IOException e){
				Log.d("exception",e.toString());
			}
			holder.title.setText(selectedMod.getTitle());
			
			// A mod with no stored flag shows the unselected icon.
			if(prefs.getBoolean("fav"+selectedMod.getId(), false))
				holder.favIcon.setImageResource(R.drawable.fav);
			else
				holder.favIcon.setImageResource(R.drawable.fav_un);
			// Listeners are replaced on every bind, so a recycled row never acts on the position
			// it showed before.
			holder.favIcon.setOnClickListener(new FavClickListener(this,position));
			
			holder.image.setOnClickListener(new ModClickListener(this, position));
			holder.title.setOnClickListener(new ModClickListener(this, position));
			
		return view;
	}
}
