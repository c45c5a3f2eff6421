package net.nend.android;

import android.content.Context;
import android.view.View;

/** Stand-in for nend's icon view: grey until its loader loads, then yellow. */
public class NendAdIconView extends View {
	public NendAdIconView(Context context) {
		super(context);
		setBackgroundColor(0xFF9E9E9E);
	}
}
