package com.cq.death;

import android.widget.LinearLayout;

public class ImobileIcons2 extends LinearLayout {

	private int _nWH;
	private int _nVMargin;
	private int _nHMargin;
    private death _activity = null;

	static final String IMOBILE_ICON2_SPOT_ID = "YOUR_IMOBILE_ICON2_SPOT_ID";

	/**
	 * The view is built on the application context, and the activity is held separately in
	 * _activity.
	 */
	public ImobileIcons2(death activity, int wh, int VMargin, int HMargin) {
		super(activity.getApplicationContext());
		this._nWH = wh;
		this._nVMargin = VMargin;
		this._nHMargin = HMargin;
        this._activity = activity;
		// init() runs last, so every field is already assigned when it runs.
		init();
	}

	protected void init()
	{
	}

    public void resume() {
	}
  
  public void stop() {
  }

}
