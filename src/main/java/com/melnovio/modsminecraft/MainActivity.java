/*
 * Main list screen. onCreate parses two asset XML files into Mod objects, shows them through
 * ModListAdapter and wires buttons that switch between all mods and favorites. Clicking a mod
 * shows an interstitial ad when one is loaded. In that case the ad's close callback reopens the
 * mod that was saved as JSON in preferences.
 */
package com.melnovio.modsminecraft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class MainActivity extends AppCompatActivity{

	ListView modList;
	/**
	 * Parallel lists filled by ModsXmlHandler, where entry i of each list describes the same mod.
	 */
	ArrayList names,thumbs,modIds;
	SharedPreferences prefs;
	MainActivity activity;
	ArrayList mods,favMods;
	ImageView showAllButton,showFavButton;
	boolean showingFavs;
	public InterstitialAd interstitialAd;
	
	/**
	 * Reads the mod that ModClickListener stored as JSON under "json" and opens its preview, since
	 * the ad's close callback carries no mod of its own.
	 */
	final void restoreSavedMod(){
		Mod savedMod = new com.google.gson.Gson().fromJson(
				prefs.getString("json", ""),Mod.class
				);
		openPreview(savedMod);
	}
	
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("5FE825E5CEEF55AE382DF7C4B8E601D1")
					.build();
		interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Rebuilds favMods in list order from the mods whose "fav"+id preference is true; a mod with
	 * no stored flag counts as not a favorite.
	 */
	final void refreshFavorites(){
		if(favMods == null)
			favMods = new ArrayList();
		favMods.clear();
		
		for(int i=0;i<mods.size();i++){
			prefs.edit().putBoolean("fav"+((Mod)mods.get(i)).getId(), prefs.getBoolean("fav"+((Mod)mods.get(i)).getId(), false));
			if(prefs.getBoolean("fav"+((Mod)mods.get(i)).getId(), false))
				favMods.add(mods.get(i));
		}		
		
		prefs.edit().commit();
	}
	
	private void loadModData(){
		try{
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			ModsXmlHandler handler = new ModsXmlHandler(this);
			
			// The first pass fills modIds, names and thumbs, which the details pass below needs.
			sp.parse(activity.getAssets().open("mods.xml"), handler);
			
			// The second pass adds links, images and descriptions to each mod and yields the
			// finished list.
			ModDetailsHandler detailHandler = new ModDetailsHandler(modIds,names,thumbs);
			sp.parse(getAssets().open("mods_details.xml"), detailHandler);
			
			mods = detailHandler.getMods();
		}catch(ParserConfigurationException | SAXException | IOException e){
		}
	}
	
	/**
	 * Passes the mod's fields as intent extras; PreView reads them under the same keys, with both
	 * lists read as string array lists.
	 */
	public void openPreview(Mod mod){
		Intent i = new Intent(this, PreView.class);
		i.putExtra("id", mod.getId());
		i.putExtra("desc", mod.getDescriptions());
		i.putExtra("image", mod.getThumb());
		i.putExtra("images", mod.getImages());
		i.putExtra("link", mod.getLink());
		i.putExtra("title", mod.getTitle());
		startActivity(i);
	}
	
	/**
	 * Without a loaded ad the preview opens at once; with one, it opens later from
	 * InterstitialAdListener.
	 */
	public void showPreviewWithAd(Mod mod){
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
			openPreview(mod);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		activity = MainActivity.this;
		final Resources resources = getResources();
		
		modList = findViewById(R.id.listView);
		showAllButton = findViewById(R.id.showAll);
		showFavButton = findViewById(R.id.showFav);
		
		
		favMods = new ArrayList();
		
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		
		modIds = new ArrayList();
		thumbs = new ArrayList();
		names = new ArrayList();
		
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
	    interstitialAd.setAdListener(new InterstitialAdListener(this));
	    loadAd();
		
		// Must run before the adapter is built, because the adapter keeps the mods list it is
		// given.
		loadModData();
		
		
		showingFavs = false;
		
		ModListAdapter adapter = new ModListAdapter(activity, mods, resources, showingFavs);
		modList.setAdapter(adapter);
		
		showAllButton.setOnClickListener(new ShowAllClickListener(this,resources));
		showFavButton.setOnClickListener(new ShowFavClickListener(this,resources));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		return super.onOptionsItemSelected(item);
	}
}
