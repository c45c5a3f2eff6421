package com.cq.death;

import android.content.Context;
import android.widget.LinearLayout;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;

public class NendIcons1 extends LinearLayout {

	private int _nWH;
	private int _nVMargin;
	private int _nHMargin;
	private NendAdIconView icon1;

	private NendAdIconLoader _IconLoader;

	/**
	 * The key and the spot id are compile-time constants shared by every instance of this class.
	 */
	static final String NEND_ICON_API_KEY = "YOUR_NEND_ICON_API_KEY";
	static final int NEND_ICON_SPOT_ID = 0;

	private Context mContext = null;

	/**
	 * Size and margins are stored before init() so that init() sees them when the constructor
	 * calls it.
	 */
	public NendIcons1(Context context, int wh, int VMargin, int HMargin) {
		super(context);
		this.mContext = context;
		this._nWH = wh;
		this._nVMargin = VMargin;
		this._nHMargin = HMargin;
		init();
		
	}

	protected void init()
	{
		_IconLoader = new NendAdIconLoader(mContext, NEND_ICON_SPOT_ID, NEND_ICON_API_KEY);
		// The row spans the width, so the gravity the host gives it places the icons.
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		icon1 = new NendAdIconView(mContext);
		for (NendAdIconView icon : new NendAdIconView[] { icon1 }) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_nWH, _nWH);
			params.topMargin = _nVMargin;
			params.leftMargin = _nHMargin;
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
