package com.selritra.adsdk.simple.ui.banner;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kyview.AdViewLayout;
import com.kyview.interfaces.AdViewInterface;
import com.selritra.adsdk.simple.R;
import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.stats.StatsAgent;
import com.selritra.adsdk.simple.stats.StatsEvent;

/**
 * Shows one banner over the current activity and reports its click and display events.
 */
public final class BannerAd implements AdViewInterface
{
  public static ViewGroup.LayoutParams layoutParams;
  public static View bannerView;
  public static BannerAd instance = null;
  public static AdViewLayout adViewLayout;
  static Handler handler = new BannerHandler();

  /**
   * Not synchronized; meant to be called from the UI thread.
   */
  public static BannerAd getInstance()
  {
    if (instance == null)
      instance = new BannerAd();
    return instance;
  }



  /**
   * atTop true puts the ad layout at the top of its parent, false at the bottom.
   */
  public final void showAtTop(boolean atTop)
  {
	  layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


	  // Inflated without a parent; it is attached later by BannerHandler.
	  bannerView = RT.activity.getLayoutInflater().inflate(R.layout.mf_bubble,null);

    adViewLayout=bannerView.findViewById(R.id.adview_ayout);
    RelativeLayout.LayoutParams adViewLayoutParams = (RelativeLayout.LayoutParams)adViewLayout.getLayoutParams();
    if(!atTop){
      adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }else{
      adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }
    adViewLayout.setLayoutParams(adViewLayoutParams);

    adViewLayout.setAdViewInterface(this);

    adViewLayout.setVisibility(View.VISIBLE);

    // The banner view is added to the activity after a 10 second delay; the message carries it,
    // so a later call's banner does not take its place.
    handler.sendMessageDelayed(handler.obtainMessage(1, bannerView), 10000L);
  }

  @Override
  public void onClickAd() {
    StatsAgent.onEvent(StatsEvent.ClickBannerAD);
  }

  @Override
  public void onClosedAd() {

  }

  @Override
  public void onDisplayAd() {
    StatsAgent.onEvent(StatsEvent.ShowBannerAD);
  }
}
