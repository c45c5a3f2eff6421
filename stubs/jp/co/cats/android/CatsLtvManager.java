package jp.co.cats.android;

import android.util.Log;

/** Stand-in for the CATS LTV SDK: LTV points are logged, not sent. */
public class CatsLtvManager {
	public CatsLtvManager(CatsAdManager manager) {
	}

	public void sendLtvConversion(int ltvId) {
		Log.d("CATS", "sendLtvConversion " + ltvId);
	}
}
