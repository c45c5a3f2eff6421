package com.cq.death;

import android.widget.LinearLayout;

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
	}

    public void resume() {
	}
  
  public void stop() {
  }

}
