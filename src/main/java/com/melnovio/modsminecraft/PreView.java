/*
 * Detail screen for one mod, built in code from the intent extras sent by
 * MainActivity.openPreview. It stacks a title, then for each image its picture loaded from assets
 * by Picasso followed by the description at the same index, then a share button. The action bar
 * star reads and toggles the same "fav"+id preference that the list uses.
 */
package com.melnovio.modsminecraft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PreView extends AppCompatActivity {

	String title,image,link,modId;
	ArrayList descriptions,imageList;
	TextView titleView;
	Button shareButton;
	LinearLayout container;
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_view);
		
		container = findViewById(R.id.preView);
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		
		Intent intent = getIntent();
		modId = intent.getStringExtra("id");
		// Descriptions are read by image index below, so this list needs at least as many entries
		// as the images list.
		descriptions = intent.getStringArrayListExtra("desc");
		image = intent.getStringExtra("image");
		imageList = intent.getStringArrayListExtra("images");
		link = intent.getStringExtra("link");
		title = intent.getStringExtra("title");
		
		titleView = new TextView(this);
		titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		titleView.setText(title);
		titleView.setTextAppearance(this, android.R.style.TextAppearance_Material_Title);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// A bottom padding of 20 pixels separates the stacked views; the same gap follows each
		// image and each description.
		titleView.setPadding(0, 0, 0, 20);
		container.addView(titleView);
		
		// With no images, only the title and the share button appear.
		for(int i=0;i<imageList.size();i++){
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// Image entries are asset paths, so they load through the android_asset file URI, with
			// a placeholder shown until loaded.
			Picasso.with(this).load("file:///android_asset/" + imageList.get(i)).placeholder(R.drawable.placeholder).into(imageView);
			imageView.setAdjustViewBounds(true);
			imageView.setPadding(0, 0, 0, 20);
			container.addView(imageView);
			
			TextView description = new TextView(this);
			description.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			description.setText((String)descriptions.get(i));
			description.setPadding(0, 0, 0, 20);
			description.setTextAppearance(this, android.R.style.TextAppearance_Material_Body1);
			container.addView(description);
		}
		
		shareButton = new Button(this);
		int height;
		final float scale = getResources().getDisplayMetrics().density;
    	// Converts 50 dp to pixels, rounded to the nearest value: at density 2.0 this is 50*2+0.5
    	// = 100.5, cast to 100; at 1.5 it is 75.5, cast to 75.
    	height = (int) (50 * scale + 0.5f);
		shareButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
		shareButton.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault);
		shareButton.setText("Share/Email Download Link");
		shareButton.setGravity(Gravity.CENTER);
		shareButton.setTextColor(Color.WHITE);
		
		// setBackground exists only from Jelly Bean on, so older versions use
		// setBackgroundDrawable.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
			shareButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.header));
		else
			shareButton.setBackground(getResources().getDrawable(R.drawable.header));
		
		shareButton.setOnClickListener(new ShareLinkClickListener(this));
		container.addView(shareButton);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_pre_view, menu);
		MenuItem fav = menu.findItem(R.id.action_fav);
		
		// The icon is chosen when the menu is built; a mod with no stored flag starts unselected.
		if(prefs.getBoolean("fav"+modId, false)){
			fav.setIcon(R.drawable.fav);
		}
		else
			fav.setIcon(R.drawable.fav_un);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		boolean handled = true;
		
		// Flips the stored flag and the icon together, committing at once so the list shows the
		// change when it is drawn again.
		if(id == R.id.action_fav){
			if(prefs.getBoolean("fav"+modId, false)){
				prefs.edit().putBoolean("fav"+modId, false).commit();
				item.setIcon(R.drawable.fav_un);
			}
			else{
				prefs.edit().putBoolean("fav"+modId, true).commit();
				item.setIcon(R.drawable.fav);
			}
		}
		else
			handled = super.onOptionsItemSelected(item);
		
		return handled;
	}
}
