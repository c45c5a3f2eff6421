package com.cq.death.faceBook;

import android.app.Activity;

public class FaceBookActivity extends Activity {
}
