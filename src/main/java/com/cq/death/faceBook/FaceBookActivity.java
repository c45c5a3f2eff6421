package com.cq.death.faceBook;

import com.cq.death.ShareActivity;

/** Shares death's message through the Facebook app. */
public class FaceBookActivity extends ShareActivity {
	public FaceBookActivity() {
		// The Facebook app's package; without the app the share comes back RESULT_CANCELED.
		super("com.facebook.katana");
	}
}
