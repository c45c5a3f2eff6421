package com.kyview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.kyview.interfaces.AdViewInterface;

/**
 * Stand-in for the AdView (kyview) SDK's banner layout: no ad network; a solid teal placeholder
 * that reports a display when it is attached to a window and a click when it is clicked.
 */
public class AdViewLayout extends RelativeLayout {
	private AdViewInterface adViewInterface;

	public AdViewLayout(Context context) {
		this(context, null);
	}

	public AdViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF00897B);
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Log.d("AdView", "banner click");
				if (adViewInterface != null)
					adViewInterface.onClickAd();
			}
		});
	}

	public void setAdViewInterface(AdViewInterface listener) {
		adViewInterface = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d("AdView", "banner display");
		if (adViewInterface != null)
			adViewInterface.onDisplayAd();
	}
}
