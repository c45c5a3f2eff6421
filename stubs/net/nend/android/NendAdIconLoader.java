package net.nend.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for nend's icon loader: no ad network. Loading paints its icon views a solid yellow
 * placeholder; pause turns them grey.
 */
public class NendAdIconLoader {
	private final List<NendAdIconView> icons = new ArrayList<NendAdIconView>();
	private final int spotId;

	public NendAdIconLoader(Context context, int spotId, String apiKey) {
		this.spotId = spotId;
		Log.d("nend", "NendAdIconLoader " + spotId + " " + apiKey);
	}

	public void addIconView(NendAdIconView icon) {
		icons.add(icon);
	}

	public void loadAd() {
		Log.d("nend", "loadAd " + spotId + " " + icons.size());
		paint(0xFFFDD835);
	}

	public void resume() {
		Log.d("nend", "resume " + spotId);
		paint(0xFFFDD835);
	}

	public void pause() {
		Log.d("nend", "pause " + spotId);
		paint(0xFF9E9E9E);
	}

	private void paint(int color) {
		for (NendAdIconView icon : icons)
			icon.setBackgroundColor(color);
	}
}
