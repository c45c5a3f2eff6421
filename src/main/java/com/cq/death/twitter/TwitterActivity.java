package com.cq.death.twitter;

import android.app.Activity;

public class TwitterActivity extends Activity {
}
