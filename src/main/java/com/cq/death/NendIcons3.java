/*
 * Builds a horizontal row of four square nend icon views registered with one NendAdIconLoader
 * created from the spot id and API key. The constructor takes no horizontal margin, so the icons
 * touch and only the top margin separates them from what is above. init creates the loader before
 * adding the views and calls loadAd last. resume and stop pause or resume that loader for all four
 * icons.
 */
package com.cq.death;

import android.content.Context;
import android.widget.LinearLayout;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;

public class NendIcons3 extends LinearLayout {

	private int _nWH;
	private int _nVMargin;
	private NendAdIconView icon1;
	private NendAdIconView icon2;
	private NendAdIconView icon3;
	private NendAdIconView icon4;

	private NendAdIconLoader _IconLoader;

	static final String NEND_ICON_API_KEY = "YOUR_NEND_ICON_API_KEY";
	static final int NEND_ICON_SPOT_ID = 0;

	private Context mContext = null;

	public NendIcons3(Context context, int wh, int VMargin) {
		super(context);
		this.mContext = context;
		this._nWH = wh;
		this._nVMargin = VMargin;
		init();
		
	}

	protected void init()
	{
		// Created before the views because each view is registered with it inside the loop.
		_IconLoader = new NendAdIconLoader(mContext, NEND_ICON_SPOT_ID, NEND_ICON_API_KEY);
		// The row spans the width, so the gravity the host gives it places the icons.
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		icon1 = new NendAdIconView(mContext);
		icon2 = new NendAdIconView(mContext);
		icon3 = new NendAdIconView(mContext);
		icon4 = new NendAdIconView(mContext);
		// With no left margin, wh 90 gives four icons spanning exactly 4×90=360 pixels of the
		// row's width.
		for (NendAdIconView icon : new NendAdIconView[] { icon1, icon2, icon3, icon4 }) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_nWH, _nWH);
			params.topMargin = _nVMargin;
			addView(icon, params);
			_IconLoader.addIconView(icon);
		}
		// The host does not resume the row after building it, so it starts loading here.
		_IconLoader.loadAd();
    }
  
  public void resume() {
		_IconLoader.resume();
  }
  
  public void stop() {
		_IconLoader.pause();
  }

}
