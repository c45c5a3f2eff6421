package com.cq.death;

import android.widget.LinearLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ImobileIcons3 extends LinearLayout {

	private int _nWH;
	private int _nVMargin;
	private int _nHMargin;
    private death _activity = null;
	static final String IMOBILE_ICON3_SPOT_ID = "YOUR_IMOBILE_ICON3_SPOT_ID";

	/**
	 * This variant takes no horizontal margin, and the view is built on the application context.
	 */
	public ImobileIcons3(death activity, int wh, int VMargin) {
		super(activity.getApplicationContext());
		this._nWH = wh;
		this._nVMargin = VMargin;
        this._activity = activity;
		init();
	}

	protected void init()
	{
		// The spot draws its icons into this row, which is _nWH high and spans the width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, _nWH);
		params.topMargin = _nVMargin;
		setLayoutParams(params);
		ImobileSdkAd.showAd(_activity, IMOBILE_ICON3_SPOT_ID, this);
		// The host does not resume the row after building it, so the spot starts here.
		ImobileSdkAd.start(IMOBILE_ICON3_SPOT_ID);
	}

    public void resume() {
		ImobileSdkAd.start(IMOBILE_ICON3_SPOT_ID);
	}
  
  public void stop() {
		ImobileSdkAd.stop(IMOBILE_ICON3_SPOT_ID);
  }

}
