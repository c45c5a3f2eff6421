package com.cq.death;

import android.content.Context;
import android.widget.LinearLayout;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatIconView;

/**
 * Builds a horizontal row of four square GameFeat icon views and registers each with one shared
 * controller that serves icon ads into them. Unlike the three-icon row, the constructor takes no
 * horizontal margin, so the icons sit side by side with only a top margin. init depends on the
 * size and margin fields being set first. resume and stop start and stop the ads for all four
 * views together.
 */
public class GFIcons3  extends LinearLayout {

	GameFeatAppController gfAppController;
	private int _nWH;
	private int _nVMargin;
	private int _nHMargin;
	private GameFeatIconView icon1;
	private GameFeatIconView icon2;
	private GameFeatIconView icon3;
	private GameFeatIconView icon4;

	private Context mContext = null;

	public GFIcons3(Context context, int wh, int VMargin) {
		super(context);
		this.mContext = context;
		this._nWH = wh;
		this._nVMargin = VMargin;
		init();
		
	}

	protected void init()
	{
		gfAppController = new GameFeatAppController();
		// The row spans the width, so the gravity the host gives it places the icons.
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		icon1 = new GameFeatIconView(mContext);
		icon2 = new GameFeatIconView(mContext);
		icon3 = new GameFeatIconView(mContext);
		icon4 = new GameFeatIconView(mContext);
		// With no left margin the icons touch; with wh 100 the four take exactly 4×100=400 pixels
		// of the row's width.
		for (GameFeatIconView icon : new GameFeatIconView[] { icon1, icon2, icon3, icon4 }) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_nWH, _nWH);
			params.topMargin = _nVMargin;
			addView(icon, params);
			gfAppController.addIconView(icon);
		}
		// The host resumes the row right after building it, which starts the icons.
    }
  
  public void resume() {
		gfAppController.startIconAd();
  }
  
  public void stop() {
		gfAppController.stopIconAd();
  }

}
