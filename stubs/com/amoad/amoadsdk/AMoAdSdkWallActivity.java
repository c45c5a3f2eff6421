package com.amoad.amoadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/** Stand-in for the AMoAd wall screen: a solid purple placeholder, no ads. */
public class AMoAdSdkWallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("AMoAd", "wall");
		View wall = new View(this);
		wall.setBackgroundColor(0xFF8E44AD);
		setContentView(wall);
	}
}
