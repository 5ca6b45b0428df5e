package com.melnovio.modsminecraft;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

/**
 * Entry screen. Start opens MainActivity, rate opens the store listing, and share is handled by
 * ShareAppClickListener.
 */
public class SplashActivity extends Activity {

	Context context;
	Button startButton,rateButton,shareButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Kept so RateClickListener can read the package name through it.
		context = this;
		startButton = findViewById(R.id.start);
		rateButton = findViewById(R.id.rate);
		shareButton = findViewById(R.id.share);
		
		
		startButton.setOnClickListener(new StartClickListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));
		shareButton.setOnClickListener(new ShareAppClickListener(this));
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		return super.onOptionsItemSelected(item);
	}
}
