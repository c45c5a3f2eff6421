package com.cq.death;

import android.widget.LinearLayout;

public class ImobileIcons1 extends LinearLayout {

	private int _nWH;
	private int _nVMargin;
	private int _nHMargin;

    private death _activity = null;

	static final String IMOBILE_ICON1_SPOT_ID = "YOUR_IMOBILE_ICON1_SPOT_ID";

	/**
	 * The view is built on the activity's application context rather than the activity itself,
	 * while the activity is kept in _activity.
	 */
	public ImobileIcons1(death activity, int wh, int VMargin, int HMargin) {
		super(activity.getApplicationContext());
		this._nWH = wh;
		this._nVMargin = VMargin;
		this._nHMargin = HMargin;
        this._activity = activity;
		// init() runs last, after the size, margins and activity are set.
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
