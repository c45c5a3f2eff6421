package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.basicinc.gamefeat.android.sdk.view.GameFeatIconView;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatWallButtonView;

/**
 * Stand-in for the GameFeat SDK's controller: no ad network. It logs its calls, draws a wall
 * button as a solid green placeholder and turns its icon views on and off.
 */
public class GameFeatAppController {
	private final List<GameFeatIconView> icons = new ArrayList<GameFeatIconView>();

	public void activateGF(Context context, boolean a, boolean b, boolean c) {
		Log.d("GameFeat", "activateGF " + a + " " + b + " " + c);
	}

	public void drawGFButton(GameFeatWallButtonView button, String code) {
		Log.d("GameFeat", "drawGFButton " + code);
		button.setBackgroundColor(0xFF2E7D32);
	}

	public void show(Context context) {
		Log.d("GameFeat", "show wall");
	}

	public void addIconView(GameFeatIconView icon) {
		icons.add(icon);
	}

	public void startIconAd() {
		Log.d("GameFeat", "startIconAd " + icons.size());
		for (GameFeatIconView icon : icons)
			icon.setBackgroundColor(0xFF43A047);
	}

	public void stopIconAd() {
		Log.d("GameFeat", "stopIconAd " + icons.size());
		for (GameFeatIconView icon : icons)
			icon.setBackgroundColor(0xFF9E9E9E);
	}
}
