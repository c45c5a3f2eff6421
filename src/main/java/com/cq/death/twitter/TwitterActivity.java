package com.cq.death.twitter;

import com.cq.death.ShareActivity;

/** Shares death's message through the Twitter app. */
public class TwitterActivity extends ShareActivity {
	public TwitterActivity() {
		// The Twitter app's package; without the app the share comes back RESULT_CANCELED.
		super("com.twitter.android");
	}
}
