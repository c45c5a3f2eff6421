package jp.co.cats.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the CATS conversion SDK: conversions are logged, not sent. */
public class CatsAdManager {
	public CatsAdManager(Context context) {
	}

	public void sendConversion() {
		Log.d("CATS", "sendConversion");
	}
}
