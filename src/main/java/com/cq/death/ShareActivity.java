package com.cq.death;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Hands shareMessage to one app as a plain-text share, with the level name from shareImage as
 * its subject, and finishes at once: RESULT_OK when the app takes it, RESULT_CANCELED when the
 * app is not installed or there is no message.
 */
public abstract class ShareActivity extends Activity {
	private final String appPackage;

	protected ShareActivity(String appPackage) {
		this.appPackage = appPackage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String message = getIntent().getStringExtra("shareMessage");

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		// Limited to the one package, so resolveActivity below returns null when that app is
		// absent.
		send.setPackage(appPackage);
		send.putExtra(Intent.EXTRA_TEXT, message);
		send.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("shareImage"));

		// An empty message is refused before anything is started.
		if (TextUtils.isEmpty(message) || send.resolveActivity(getPackageManager()) == null) {
			setResult(RESULT_CANCELED);
		} else {
			startActivity(send);
			// Set before finish so the caller receives it.
			setResult(RESULT_OK);
		}
		finish();
	}
}
