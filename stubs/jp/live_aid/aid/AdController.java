package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AID ad SDK's controller: showing an ad is logged. */
public class AdController {
	private final String mediaCode;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
	}

	public void show() {
		Log.d("AID", "show " + mediaCode);
	}
}
