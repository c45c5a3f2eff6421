package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.view.View;

/** Stand-in for GameFeat's icon view: grey until its controller starts it, then green. */
public class GameFeatIconView extends View {
	public GameFeatIconView(Context context) {
		super(context);
		setBackgroundColor(0xFF9E9E9E);
	}
}
