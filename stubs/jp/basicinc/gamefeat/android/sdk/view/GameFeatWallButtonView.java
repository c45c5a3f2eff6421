package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.view.View;

/** Stand-in for GameFeat's wall button view; its controller draws it. */
public class GameFeatWallButtonView extends View {
	public GameFeatWallButtonView(Context context) {
		super(context);
	}
}
