/*
 * Hosts a cocos2d-x game in one activity and gives the game static entry points for ads, sharing,
 * billing, local notifications, a web page overlay and analytics. onCreate stores the instance in
 * the static field me and builds the overlay layers, and every later static method reaches the
 * activity through me, so none of them may run before onCreate. Ad containers are full-screen
 * LinearLayouts stacked over the GL surface with addContentView. Most are created empty and filled
 * lazily by the show methods, while the hide methods only change visibility. Purchase and share
 * results come back through onActivityResult and are passed to native code on the GL thread as 0
 * for success and -1 for failure.
 */
package com.cq.death;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad_stir.webview.AdstirMraidView;
import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.cq.InAppPurchase.util.IabHelper;
import com.cq.InAppPurchase.util.IabResult;
import com.cq.InAppPurchase.util.Inventory;
import com.cq.InAppPurchase.util.Purchase;
import com.cq.death.faceBook.FaceBookActivity;
import com.cq.death.twitter.TwitterActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selritra.adsdk.simple.runtime.RT;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatWallButtonView;
import jp.co.cats.android.CatsAdManager;
import jp.co.cats.android.CatsLtvManager;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.live_aid.aid.AdController;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class death extends Cocos2dxActivity {
	/**
	 * The single live activity, set first in onCreate; every static method below dereferences it,
	 * so none of them can be called before onCreate has run.
	 */
	private static death me = null;
	private static Handler _mHandler = new Handler();
	/**
	 * Icon rows built lazily on the UI thread by showIconGameFeat1..3; null means the row is not
	 * built yet, which the hide methods treat as nothing to hide.
	 */
	GFIcons1 gfIcons1 = null;
	GFIcons2 gfIcons2 = null;
	GFIcons3 gfIcons3 = null;
	/**
	 * Full-screen containers added in initGameGeat; each receives at most one icon row, the first
	 * time the matching show method runs.
	 */
	private static LinearLayout _lineaGFAdView1;
	private static LinearLayout _lineaGFAdView2;
	private static LinearLayout _lineaGFAdView3;
	/**
	 * Created in onCreate by initGameGeat and activated in onStart by initGameGeat2, so creation
	 * must come first; the activity lifecycle guarantees that order.
	 */
	GameFeatAppController _gfAppController1;
	GameFeatAppController _gfAppController2;
	GameFeatAppController _gfAppController3;

	/**
	 * Full-screen containers added in initNendIcon; each receives one NendIcons row on its first
	 * show.
	 */
	private static LinearLayout _linearNendAdView1;
	private static LinearLayout _linearNendAdView2;
	private static LinearLayout _linearNendAdView3;
	/**
	 * Built lazily by showIconNend1..3; null means not built, so hide is a no-op.
	 */
	NendIcons1 nendIcons1 = null;
	NendIcons2 nendIcons2 = null;
	NendIcons3 nendIcons3 = null;

	/**
	 * Full-screen containers added in initIMobileIcon after the three inline spots are registered.
	 */
	private static LinearLayout _lineaIMIConAdView1;
	private static LinearLayout _lineaIMIConAdView2;
	private static LinearLayout _lineaIMIConAdView3;
	/**
	 * Built lazily by showIconImobile1..3 with the activity as context; null means not built.
	 */
	ImobileIcons1 imIcons1 = null;
	ImobileIcons2 imIcons2 = null;
	ImobileIcons3 imIcons3 = null;

	/**
	 * SKU of the purchase in progress, written by requestPurchasing and compared with the SKU
	 * returned to mPurchaseFinishedListener to decide whether to consume it.
	 */
	private static String _IAP_ProductID = null;
	/**
	 * Request code given to launchPurchaseFlow; onActivityResult sends every code other than the
	 * two share codes to the billing helper, which recognises this one.
	 */
	static final int RC_REQUEST = 10000;
	static final String IAP_ITEM_ID01 = "jp.cqapp.death.pid01";
	static final String IAP_ITEM_ID02 = "jp.cqapp.death.pid02";
	static final String INAPPPURCHACE_PIBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	IabHelper _iapmHelper;
	/**
	 * Request codes for the share activities; onActivityResult turns their result code into the
	 * value passed to snsCallback.
	 */
	static final int REQUEST_CODE_TWITTER = 101;
	static final int REQUEST_CODE_FACEBOOK = 102;

	static final String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
	static final String IMOBILE_ICON1_MEDIA_ID = "";
	static final String IMOBILE_ICON1_SPOT_ID = "";
	static final String IMOBILE_ICON2_MEDIA_ID = "";
	static final String IMOBILE_ICON2_SPOT_ID = "";
	static final String IMOBILE_ICON3_MEDIA_ID = "";
	static final String IMOBILE_ICON3_SPOT_ID = "";
	static final String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
	static final String IMOBILE_SPOT_ID = "YOUR_IMOBILE_SPOT_ID";
	static final String IMOBILE_MEDIA_ID2 = "YOUR_IMOBILE_MEDIA_ID";
	static final String IMOBILE_SPOT_ID2 = "YOUR_IMOBILE_SPOT_ID2";

	private static final String ADSTIR_MEDIA_ID = "YOUR_ADSTIR_MEDIA_ID";
	private static final int ADSTIR_FRAME_ID = 1;
	/**
	 * Banner created and placed once in initAdstir; showAdStir and hideAdStir only change its
	 * visibility.
	 */
	static AdstirMraidView _adstirView;
	private static LinearLayout _lineaADSTIR_AdView1;
	static final int CATS_LTV01 = 24;
	static final int CATS_LTV02 = 26;
	static final String CATS_URL = "death://";
	/**
	 * Built in initCATS from the same CatsAdManager that sent the conversion; read by sendCATSLtv.
	 */
	static CatsLtvManager _ltvManager;

	static final String AD_GAMEFEAT_LAED_BTN_CODE01 = "home";
	static final String AD_GAMEFEAT_LAED_BTN_CODE02 = "out";
	static final String AD_GAMEFEAT_LAED_BTN_CODE03 = "more";
	static final String AD_GAMEFEAT_LAED_BTN_CODE04 = "recommend";
	/**
	 * Controller behind the four lead-wall buttons: created in onCreate, activated in onStart,
	 * then used by initGameFeatLaedWallButton01..04 to draw each button.
	 */
	private static GameFeatAppController _gfAppControllerLeadWall1;
	/**
	 * Lead-button WebViews handed to AMoAdSdk.showTrigger, built on their first show; null means
	 * not built yet.
	 */
	private static WebView _WebViewFrame1 = null;
	private static LinearLayout _lineaAMoAdFrame1;

	private static WebView _WebViewFrame2 = null;
	private static LinearLayout _lineaAMoAdFrame2;
	static final String AMOAD_LEADFRAME_ID2 = "YOUR_AMOAD_LEADFRAME_ID2";

	private static WebView _WebViewFrame3 = null;
	private static LinearLayout _lineaAMoAdFrame3;
	static final String AMOAD_LEADFRAME_ID3 = "YOUR_AMOAD_LEADFRAME_ID3";

	private static WebView _WebViewFrame4 = null;
	private static LinearLayout _lineaAMoAdFrame4;
	static final String AMOAD_LEADFRAME_ID4 = "YOUR_AMOAD_LEADFRAME_ID4";
	/**
	 * Lead-wall button views built on their first show; null means not built, so hide returns
	 * early.
	 */
	private static GameFeatWallButtonView _gfButton1;
	private static GameFeatWallButtonView _gfButton2;
	private static GameFeatWallButtonView _gfButton3;
	private static GameFeatWallButtonView _gfButton4;

	/**
	 * URL and size type written by showWebView1136 or showWebView960 and read later on the UI
	 * thread by showWebView; type 1 selects the 1136 base height, any other value 960.
	 */
	private static String _strUrl;
	private static int _nWebType;
	/**
	 * Single page view, built by the first showWebView and afterwards only reloaded, shown or
	 * hidden.
	 */
	private static WebView _WebView = null;

	private static final String AID_MEDIA_CODE = "";
	private static AdController _mAidAdController;

	static final String AMOAD_LEADFRAME_ID1 = "YOUR_AMOAD_LEADFRAME_ID1";
	static final String AMOAD_UNIT_ID = "";

	private static LinearLayout _lineaADMOB_AdView1;
	/**
	 * Banner created in initAdmob; it is paused and resumed both with the activity and by
	 * hideAdmob and showAdmob.
	 */
	private static AdView _admobView;

	/**
	 * Reports a share result to native code: 0 when the share activity returned RESULT_OK, -1
	 * otherwise.
	 */
	private native static void snsCallback(int result);

	/**
	 * Reports a purchase result to native code: 0 on success, -1 on failure.
	 */
	private native static void inAppPurchaseCallback(int result);

	static {
		// Loads the native game library when the class is loaded, before any native method above
		// can be called.
		System.loadLibrary("cocos2dcpp");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the init calls because they, like every static entry point, use me instead of
		// this.
		me = this;
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Each init that calls addContentView stacks its full-screen container above those added
		// before it, so this order decides which overlays draw on top; containers added later by
		// the show methods end up above all of these.
		initGameFeatLaedWall1();
		initGameGeat();
		initAdstir();
		initIMobile();
		initNendIcon();
		initIMobileIcon();
		initAdmob();
		initAid();
		initCATS();
		String base64EncodedPublicKey = INAPPPURCHACE_PIBLIC_KEY;

		// Billing setup runs asynchronously; the listener below starts the inventory query only
		// after setup succeeds.
		_iapmHelper = new IabHelper(this, base64EncodedPublicKey);
		_iapmHelper.enableDebugLogging(false);
		_iapmHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// onDestroy nulls the helper, so a setup result that arrives after it is ignored.
				if (_iapmHelper == null)
					return;
				// A failed setup skips the inventory query and is not retried here.
				if (result.isFailure()) {
					return;
				}
				_iapmHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});

		// Keeps the soft keyboard hidden whenever this window gains focus.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		createFBAsyncTaskObject();

		// RT is initialised once here and then told about restart, resume and pause in the
		// matching lifecycle methods.
		RT.ins().init(this);
		RT.ins().onCreate(true, true);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 565 colour with no alpha channel, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Activation runs on every start, after onCreate has created the controllers it uses.
		initGameFeatLaedWall2();
		initGameGeat2();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		RT.ins().onRestart();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reads the intent stored by onNewIntent, so an intent delivered to the already running
		// activity is processed as well as the launch intent.
		KonectNotificationsAPI.processIntent(getIntent());
		RT.ins().onResume();

		// Resumes the banner together with the activity; onPause pauses it again.
		if (_admobView != null) {
			_admobView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		RT.ins().onPause();

		if (_admobView != null) {
			_admobView.pause();
		}
	}

	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent in onResume returns the new intent rather than
		// the one that launched the activity.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImobileSdkAd.activityDestory();

		// Disposing and nulling the helper makes every billing listener return early if a result
		// arrives afterwards.
		if (_iapmHelper != null) {
			_iapmHelper.dispose();
			_iapmHelper = null;
		}
		// Ends the whole process, so static state such as me and the overlay views is never
		// carried into a later activity instance.
		android.os.Process.killProcess(android.os.Process.myPid());

		if (_admobView != null) {
			_admobView.destroy();
		}
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		Log.d("Main", "dispatchKeyEvent...............................");
		boolean status = false;

		// Only the back key's down event is intercepted; its up event and every other key go
		// through normal dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Log.d("Main", "SHOW_IMOBILE_EXIT...............................");
			// Forces the full-screen ad for the first spot and finishes the activity only once
			// that ad is closed, so the back key never closes the game directly.
			ImobileSdkAd.showAdForce(this, IMOBILE_SPOT_ID,
					new ImobileSdkAdListener() {
						public void onAdCloseCompleted() {
							finish();
						}
					});
			// Returning true marks the event consumed, so the framework's default back handling
			// does not also run.
			status = true;

		} else {
			status = super.dispatchKeyEvent(event);
		}

		return status;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("Main", "ON_ACTIVITY_RESULT...............................");
		Log.d("Main", "onActivityResult[" + requestCode + "][" + resultCode
				+ "]");

		// Share results map RESULT_OK to 0 and any other code to -1; for example, a share screen
		// that returns RESULT_CANCELED gives -1.
		if (requestCode == REQUEST_CODE_TWITTER
				|| requestCode == REQUEST_CODE_FACEBOOK) {
			Log.d("Main", "onActivityResult：" + resultCode);

			final int result;
			if (resultCode == RESULT_OK) {
				result = 0;
			} else {
				result = -1;
			}
			// Native callbacks run on the GL thread, as with the purchase callbacks.
			runOnGLThread(new Runnable() {
				public void run() {
					snsCallback(result);
				}
			});

		} else if (_iapmHelper != null) {
			// Other codes go to the billing helper first; only results it does not claim reach the
			// superclass.
			if (!_iapmHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Runs once after setup: any owned unit of either product is consumed, so an item bought but
	 * never consumed, for example because the app stopped between purchase and consume, can be
	 * bought again.
	 */
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d("inAppPurchase", "onQueryInventoryFinished...............................");

			if (_iapmHelper == null)
				return;
			if (result.isFailure()) {
				return;
			}

			// Records only whether anything was consumed, for the log below.
			boolean flag = false;

			if (inventory.hasPurchase(IAP_ITEM_ID01)) {
				Log.v("inAppPurchase", "[アイテムが所有状態になっている アイテム01]");

				_iapmHelper.consumeAsync(inventory.getPurchase(IAP_ITEM_ID01),
						mConsumeFinishedListener);
				flag = true;
			}

			if (inventory.hasPurchase(IAP_ITEM_ID02)) {
				Log.v("inAppPurchase", "[アイテムが所有状態になっている アイテム02]");

				_iapmHelper.consumeAsync(inventory.getPurchase(IAP_ITEM_ID02),
						mConsumeFinishedListener);
				flag = true;
			}

			if (!flag) {
				Log.v("inAppPurchase", "[所有状態のアイテムはありません]");

			}
		}
	};

	/**
	 * Reached through the billing helper once onActivityResult hands it the purchase result.
	 */
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// The helper is null after onDestroy; a late result is then dropped without calling
			// native code.
			if (_iapmHelper == null)
				return;

			Log.v("inAppPurchase", "購入処理失敗:" + result.isFailure());

			// Failure is reported as -1 on the GL thread, the same thread the share callback uses.
			if (result.isFailure()) {
				me.runOnGLThread(new Runnable() {
					public void run() {
						inAppPurchaseCallback(-1);
					}
				});

			} else {
				// Only a purchase whose SKU matches the requested product is consumed, but the
				// success callback below runs either way.
				if (purchase.getSku().equals(_IAP_ProductID)) {
					Log.v("inAppPurchase",
							"購入処理成功................................");

					_iapmHelper.consumeAsync(purchase,
							mConsumeFinishedListener);
				}

				// Native code hears of success before consumption finishes;
				// mConsumeFinishedListener only logs the outcome.
				me.runOnGLThread(new Runnable() {
					public void run() {
						inAppPurchaseCallback(0);
					}
				});
			}
		}
	};

	/**
	 * Shared by the startup inventory sweep and the purchase flow; it only logs, so a failed
	 * consume leaves the item owned until the next startup sweep consumes it.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.v("inAppPurchase", "OnConsumeFinishedListener...............................");
			if (_iapmHelper == null)
				return;

			if (result.isSuccess()) {
				Log.v("inAppPurchase", "[アイテムの消費に成功]");

			} else {
				Log.v("inAppPurchase", "[アイテムの消費に失敗]");

			}
		}
	};

	/**
	 * Any item type other than 1, such as 0 or 2, selects the second product.
	 */
	public static void requestPurchasing(int nItemType) {
		Log.d("inAppPurchase", "requestPurchasing...............................");

		if (nItemType == 1) {
			_IAP_ProductID = IAP_ITEM_ID01;

		} else {
			_IAP_ProductID = IAP_ITEM_ID02;
		}

		// The product is stored statically first so mPurchaseFinishedListener can compare the SKU
		// it gets back.
		me.requestBilling(_IAP_ProductID);
	}

	protected void requestBilling(String productID) {
		Log.d("inAppPurchase", "requestBilling...............................");

		// Starts the billing flow with request code 10000; the answer returns through
		// onActivityResult and then mPurchaseFinishedListener.
		_iapmHelper.launchPurchaseFlow(this, productID, RC_REQUEST,
				mPurchaseFinishedListener);
	}

	public static void launchUrl(String path) {
		// Trims surrounding whitespace before parsing, so a padded string still yields the
		// intended URI; the VIEW intent lets the system choose an app to open it.
		String strUrl = path.trim();

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
		me.startActivity(i);
	}

	public static void launchUrlEncording(String path, String endoding) {
		Log.d("Main", "launchUrlEncording...............................");

		try {
			// Appends the second argument URL-encoded as UTF-8, for example path "?q=" with "a
			// b&c" becomes "?q=a+b%26c".
			path += URLEncoder.encode(endoding, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every Java platform, so this branch is not expected; if
			// taken, the path opens without the suffix.
			e.printStackTrace();
		}

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
		me.startActivity(i);
	}

	public static void launchTwitter(String message, String levelName,
			final boolean bCallBack) {
		Log.d("sns", "launchTwitter:" + levelName);
		// The level name is passed under the "shareImage" extra and the message under
		// "shareMessage".
		Intent twitterIntent = new Intent(me, TwitterActivity.class);
		twitterIntent.putExtra("shareMessage", message);
		twitterIntent.putExtra("shareImage", levelName);
		// With bCallBack the share activity is started for a result, so onActivityResult later
		// calls snsCallback; otherwise native code receives no result.
		if (bCallBack)
			me.startActivityForResult(twitterIntent, REQUEST_CODE_TWITTER);
		else
			me.startActivity(twitterIntent);
	}

	public static void launchFacebook(String message, String levelName,
			final boolean bCallBack) {
		Log.d("sns", "launchFacebook");
		Intent faceBookIntent = new Intent(me, FaceBookActivity.class);
		faceBookIntent.putExtra("shareMessage", message);
		faceBookIntent.putExtra("shareImage", levelName);
		// Same callback rule as launchTwitter, using the Facebook request code.
		if (bCallBack)
			me.startActivityForResult(faceBookIntent, REQUEST_CODE_FACEBOOK);
		else
			me.startActivity(faceBookIntent);
	}

	protected void createFBAsyncTaskObject() {
		final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				return null;
			}
		};
	}

	private void initGameGeat() {
		// Three full-screen containers stacked over the game; each later receives one icon row
		// with its own alignment.
		_lineaGFAdView1 = new LinearLayout(me);
		me.addContentView(_lineaGFAdView1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaGFAdView2 = new LinearLayout(me);
		me.addContentView(_lineaGFAdView2, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaGFAdView3 = new LinearLayout(me);
		me.addContentView(_lineaGFAdView3, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_gfAppController1 = new GameFeatAppController();
		_gfAppController2 = new GameFeatAppController();
		_gfAppController3 = new GameFeatAppController();
	}

	private void initGameGeat2() {
		// All three icon controllers are activated with the same flags on every start.
		_gfAppController1.activateGF(this, false, true, false);
		_gfAppController2.activateGF(this, false, true, false);
		_gfAppController3.activateGF(this, false, true, false);
	}

	public static void showIconGameFeat1() {
		// The null check runs on the caller's thread while the field is set on the UI thread, so
		// two quick show calls can both take the create branch; its task checks again, so the row
		// is built once.
		if (me.gfIcons1 != null) {
			Log.d("gamefeat", "SHOW_GAMEFEAT_ICONS1...............................");

			// Already built: make the row visible again and resume it after the stop done by
			// hideIconGameFeat1.
			me.runOnUiThread(new Runnable() {
				public void run() {
					me.gfIcons1.setVisibility(View.VISIBLE);

					me.gfIcons1.resume();
				}
			});

		} else {
			Log.d("gamefeat", "SHOW_GAMEFEAT_ICONS_INIT1...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.gfIcons1 != null)
						return;
					// Sizes convert dp to pixels with rounding; at density 2.0, 80 dp gives
					// (int)(160.5) = 160 px icons, 12 dp a 24 px top margin and 50 dp a 100 px
					// side margin.
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);
					// The row is built with the application context and centred horizontally
					// inside a top-aligned container.
					me.gfIcons1 = new GFIcons1(me.getApplicationContext(),
							IconSize, VMargin, HMargin);
					me.gfIcons1.setGravity(Gravity.CENTER_HORIZONTAL);

					_lineaGFAdView1.setGravity(Gravity.TOP);
					_lineaGFAdView1.addView(me.gfIcons1);

					me.gfIcons1.resume();
				}
			});
		}
	}

	public static void hideIconGameFeat1() {
		Log.d("GameFeat", "HIDE_GAMEFEAT_ICONS1...............................");
		// A row that was never shown has nothing to hide, so calling hide before show does
		// nothing.
		if (me.gfIcons1 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				// Stopped before it is hidden; the next show call resumes it.
				me.gfIcons1.stop();
				me.gfIcons1.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconGameFeat2() {
		if (me.gfIcons2 != null) {
			Log.d("GameFeat", "SHOW_GAMEFEAT_ICONS2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.gfIcons2.setVisibility(View.VISIBLE);

					me.gfIcons2.resume();
				}
			});

		} else {
			Log.d("GameFeat", "SHOW_GAMEFEAT_ICONS_INIT2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.gfIcons2 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);

					me.gfIcons2 = new GFIcons2(me.getApplicationContext(),
							IconSize, VMargin, HMargin);
					// Same sizes as the first row, but aligned to the right edge of its
					// top-aligned container.
					me.gfIcons2.setGravity(Gravity.RIGHT);

					_lineaGFAdView2.setGravity(Gravity.TOP);
					_lineaGFAdView2.addView(me.gfIcons2);

					me.gfIcons2.resume();
				}
			});
		}
	}

	public static void hideIconGameFeat2() {
		Log.d("GameFeat", "HIDE_GAMEFEAT_ICONS2...............................");
		if (me.gfIcons2 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.gfIcons2.stop();
				me.gfIcons2.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconGameFeat3() {
		if (me.gfIcons3 != null) {
			Log.d("GameFeat", "SHOW_GAMEFEAT_ICONS3...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.gfIcons3.setVisibility(View.VISIBLE);

					me.gfIcons3.resume();
				}
			});

		} else {
			Log.d("GameFeat", "SHOW_GAMEFEAT_ICONS_INIT3...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.gfIcons3 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					// This row gets no side margin; its container centres it on both axes and 100
					// dp is passed as the vertical margin, for example 200 px at density 2.0.
					final int VMargin = (int) (100 * scale + .5f);

					me.gfIcons3 = new GFIcons3(me.getApplicationContext(),
							IconSize, VMargin);
					me.gfIcons3.setGravity(Gravity.CENTER_HORIZONTAL);

					_lineaGFAdView3.setGravity(Gravity.CENTER);
					_lineaGFAdView3.addView(me.gfIcons3);
					me.gfIcons3.resume();
				}
			});
		}
	}

	public static void hideIconGameFeat3() {
		Log.d("GameFeat", "HIDE_GAMEFEAT_ICONS3...............................");
		if (me.gfIcons3 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.gfIcons3.stop();
				me.gfIcons3.setVisibility(View.GONE);
			}
		});
	}

	private void initNendIcon() {
		// Three empty full-screen containers, filled by showIconNend1..3 on first use.
		_linearNendAdView1 = new LinearLayout(me);
		me.addContentView(_linearNendAdView1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_linearNendAdView2 = new LinearLayout(me);
		me.addContentView(_linearNendAdView2, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_linearNendAdView3 = new LinearLayout(me);
		me.addContentView(_linearNendAdView3, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public static void showIconNend1() {
		if (me.nendIcons1 != null) {
			Log.d("nend", "SHOW_NEND_ICONS1...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.nendIcons1.setVisibility(View.VISIBLE);

					me.nendIcons1.resume();
				}
			});

		} else {
			Log.d("nend", "SHOW_NEND_ICONS_INIT1...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.nendIcons1 != null)
						return;
					// Same dp conversion and placement as the first GameFeat row, placed in the
					// first Nend container.
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);

					me.nendIcons1 = new NendIcons1(me.getApplicationContext(),
							IconSize, VMargin, HMargin);
					me.nendIcons1.setGravity(Gravity.CENTER_HORIZONTAL);

					_linearNendAdView1.setGravity(Gravity.TOP);
					_linearNendAdView1.addView(me.nendIcons1);
				}
			});
		}
	}

	public static void hideIconNend1() {
		Log.d("nend", "HIDE_NEND_ICONS1...............................");

		if (me.nendIcons1 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				// stop here and resume in showIconNend1 bracket each hidden period.
				me.nendIcons1.stop();
				me.nendIcons1.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconNend2() {
		if (me.nendIcons2 != null) {
			Log.d("nend", "SHOW_NEND_ICONS2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.nendIcons2.setVisibility(View.VISIBLE);

					me.nendIcons2.resume();
				}
			});

		} else {
			Log.d("nend", "SHOW_NEND_ICONS_INIT2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.nendIcons2 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);

					me.nendIcons2 = new NendIcons2(me.getApplicationContext(),
							IconSize, VMargin, HMargin);
					// Right-aligned like the second GameFeat row.
					me.nendIcons2.setGravity(Gravity.RIGHT);

					_linearNendAdView2.setGravity(Gravity.TOP);
					_linearNendAdView2.addView(me.nendIcons2);
				}
			});
		}
	}

	public static void hideIconNend2() {
		Log.d("nend", "HIDE_NEND_ICONS2...............................");
		if (me.nendIcons2 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.nendIcons2.stop();
				me.nendIcons2.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconNend3() {
		if (me.nendIcons3 != null) {
			Log.d("nend", "SHOW_NEND_ICONS3...............................");
			me.runOnUiThread(new Runnable() {
				public void run() {
					me.nendIcons3.setVisibility(View.VISIBLE);
					me.nendIcons3.resume();
				}
			});

		} else {
			Log.d("nend", "SHOW_NEND_ICONS_INIT3...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.nendIcons3 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					// Vertical margin only, e.g. 100 dp is 200 px at density 2.0, with the
					// container centring the row.
					final int VMargin = (int) (100 * scale + .5f);

					me.nendIcons3 = new NendIcons3(me.getApplicationContext(),
							IconSize, VMargin);
					me.nendIcons3.setGravity(Gravity.CENTER_HORIZONTAL);

					_linearNendAdView3.setGravity(Gravity.CENTER);
					_linearNendAdView3.addView(me.nendIcons3);
				}
			});
		}
	}

	public static void hideIconNend3() {
		Log.d("nend", "HIDE_NEND_ICONS3...............................");
		if (me.nendIcons3 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.nendIcons3.stop();
				me.nendIcons3.setVisibility(View.GONE);
			}
		});
	}

	private void initIMobileIcon() {
		// Each inline spot is registered and started before any ImobileIcons row can be built for
		// it by the show methods.
		ImobileSdkAd.registerSpotInline(this,
				IMOBILE_PUBLISHER_ID, IMOBILE_ICON1_MEDIA_ID,
				IMOBILE_ICON1_SPOT_ID);
		ImobileSdkAd.start(IMOBILE_ICON1_SPOT_ID);

		ImobileSdkAd.registerSpotInline(this,
				IMOBILE_PUBLISHER_ID, IMOBILE_ICON2_MEDIA_ID,
				IMOBILE_ICON2_SPOT_ID);
		ImobileSdkAd.start(IMOBILE_ICON2_SPOT_ID);

		ImobileSdkAd.registerSpotInline(this,
				IMOBILE_PUBLISHER_ID, IMOBILE_ICON3_MEDIA_ID,
				IMOBILE_ICON3_SPOT_ID);
		ImobileSdkAd.start(IMOBILE_ICON3_SPOT_ID);

		_lineaIMIConAdView1 = new LinearLayout(me);
		me.addContentView(_lineaIMIConAdView1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaIMIConAdView2 = new LinearLayout(me);
		me.addContentView(_lineaIMIConAdView2, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaIMIConAdView3 = new LinearLayout(me);
		me.addContentView(_lineaIMIConAdView3, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public static void showIconImobile1() {
		if (me.imIcons1 != null) {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS1...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.imIcons1.setVisibility(View.VISIBLE);

					me.imIcons1.resume();
				}
			});

		} else {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS_INIT1...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.imIcons1 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);

					// Built with the activity itself as context, unlike the GameFeat and Nend
					// rows, which use the application context.
					me.imIcons1 = new ImobileIcons1(me, IconSize, VMargin,
							HMargin);
					me.imIcons1.setGravity(Gravity.CENTER_HORIZONTAL);

					_lineaIMIConAdView1.setGravity(Gravity.TOP);
					_lineaIMIConAdView1.addView(me.imIcons1);
				}
			});
		}
	}

	public static void hideIconImobile1() {
		Log.d("Imobile Icon", "HIDE_IMOBILE_ICONS1...............................");

		if (me.imIcons1 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.imIcons1.stop();
				me.imIcons1.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconImobile2() {
		if (me.imIcons2 != null) {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.imIcons2.setVisibility(View.VISIBLE);

					me.imIcons2.resume();
				}
			});

		} else {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS_INIT2...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.imIcons2 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (12 * scale + .5f);
					final int HMargin = (int) (50 * scale + .5f);

					me.imIcons2 = new ImobileIcons2(me, IconSize, VMargin,
							HMargin);
					me.imIcons2.setGravity(Gravity.RIGHT);

					_lineaIMIConAdView2.setGravity(Gravity.TOP);
					_lineaIMIConAdView2.addView(me.imIcons2);
				}
			});
		}
	}

	public static void hideIconImobile2() {
		Log.d("Imobile Icon", "HIDE_IMOBILE_ICONS2...............................");
		if (me.imIcons2 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.imIcons2.stop();
				me.imIcons2.setVisibility(View.GONE);
			}
		});
	}

	public static void showIconImobile3() {
		if (me.imIcons3 != null) {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS3...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					me.imIcons3.setVisibility(View.VISIBLE);

					me.imIcons3.resume();
				}
			});

		} else {
			Log.d("Imobile Icon", "SHOW_IMOBILE_ICONS_INIT3...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.imIcons3 != null)
						return;
					final float scale = me.getResources().getDisplayMetrics().density;
					final int IconSize = (int) (80 * scale + .5f);
					final int VMargin = (int) (100 * scale + .5f);

					// Third row takes only the icon size and a 100 dp vertical margin, centred on
					// both axes by its container.
					me.imIcons3 = new ImobileIcons3(me, IconSize, VMargin);
					me.imIcons3.setGravity(Gravity.CENTER_HORIZONTAL);

					_lineaIMIConAdView3.setGravity(Gravity.CENTER);
					_lineaIMIConAdView3.addView(me.imIcons3);
				}
			});
		}
	}

	public static void hideIconImobile3() {
		Log.d("Imobile Icon", "HIDE_IMOBILE_ICONS3...............................");
		if (me.imIcons3 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				me.imIcons3.stop();
				me.imIcons3.setVisibility(View.GONE);
			}
		});
	}

	private void initAdstir() {
		// 320x50 banner created once and kept at the bottom centre by its container.
		_adstirView = new AdstirMraidView(this, ADSTIR_MEDIA_ID,
				ADSTIR_FRAME_ID, AdstirMraidView.AdSize.Size320x50, 30L);

		_lineaADSTIR_AdView1 = new LinearLayout(me);

		me.addContentView(_lineaADSTIR_AdView1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaADSTIR_AdView1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		_lineaADSTIR_AdView1.addView(_adstirView);
	}

	public static void showAdStir() {
		// Both show and hide do nothing if initAdstir has not created the view.
		if (_adstirView != null) {
			Log.d("nend", "SHOW_ADSTIR...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_adstirView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public static void hideAdStir() {
		if (_adstirView != null) {
			Log.d("nend", "HIDE_ADSTIR...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_adstirView.setVisibility(View.GONE);
				}
			});
		}
	}

	private void initAdmob() {
		// The unit id and size are set before loadAd; the single request built here is the only ad
		// load in this class.
		_admobView = new AdView(this);
		_admobView.setAdUnitId("");
		_admobView.setAdSize(AdSize.BANNER);

		_lineaADMOB_AdView1 = new LinearLayout(me);
		me.addContentView(_lineaADMOB_AdView1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		_lineaADMOB_AdView1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		_lineaADMOB_AdView1.addView(_admobView);

		AdRequest adRequest = new AdRequest.Builder().build();
		_admobView.loadAd(adRequest);
	}

	public static void showAdmob() {
		if (_admobView != null) {
			Log.d("admob", "SHOW_ADMOB...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					// Resuming before showing and pausing before hiding keeps the banner inactive
					// while it is hidden.
					_admobView.resume();
					_admobView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public static void hideAdmob() {
		if (_admobView != null) {
			Log.d("admob", "HIDE_ADMOB...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_admobView.pause();
					_admobView.setVisibility(View.GONE);
				}
			});
		}
	}

	private void initAid() {
		// Built once in onCreate; showAid only calls show on it from the UI thread.
		_mAidAdController = new AdController(AID_MEDIA_CODE, this);
	}

	public static void showAid() {
		if (_mAidAdController != null) {
			Log.d("nend", "SHOW_AID...............................");
			me.runOnUiThread(new Runnable() {
				public void run() {
					_mAidAdController.show();
				}
			});
		}
	}

	private void initIMobile() {
		// Two full-screen spots under one media id: the first is shown by showIMobile and forced
		// on a back press, the second is shown by showIMobile02.
		ImobileSdkAd.registerSpotFullScreen(this, IMOBILE_PUBLISHER_ID,
				IMOBILE_MEDIA_ID, IMOBILE_SPOT_ID);
		ImobileSdkAd.start(IMOBILE_SPOT_ID);

		ImobileSdkAd.registerSpotFullScreen(this, IMOBILE_PUBLISHER_ID,
				IMOBILE_MEDIA_ID, IMOBILE_SPOT_ID2);
		ImobileSdkAd.start(IMOBILE_SPOT_ID2);
	}

	public static void showIMobile() {
		Log.d("imobile", "SHOW_IMOBILE...............................");
		me.runOnUiThread(new Runnable() {
			public void run() {
				ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID);
			}
		});
	}

	public static void showIMobile02() {
		Log.d("imobile", "SHOW_IMOBILE02...............................");
		me.runOnUiThread(new Runnable() {
			public void run() {
				ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID2);
			}
		});
	}

	/**
	 * Builds all four lead buttons at once rather than on first show.
	 */
	private void initAMoAdButton() {
		initAppliPromotionLeadButton01();
		initAppliPromotionLeadButton02();
		initAppliPromotionLeadButton03();
		initAppliPromotionLeadButton04();
	}

	public static void showAppliPromotionWall() {
		Log.d("Applipromotion", "SHOW_APPLIPROMOTION_WALL...............................");

		me.runOnUiThread(new Runnable() {
			public void run() {
				// Opens the wall as a separate activity, started from the UI thread.
				Intent intent = new Intent(me, AMoAdSdkWallActivity.class);
				me.startActivity(intent);
			}
		});
	}

	private static void initAppliPromotionLeadButton01() {
		// At density 2.0 this is a 120 px square with a 28 px top margin and a 200 px left margin
		// in a horizontally centred row, so the margin shifts the button right of centre.
		final float scale = me.getResources().getDisplayMetrics().density;
		final int IconSize = (int) (60 * scale + .5f);
		final int VMargin = (int) (14 * scale + .5f);
		final int HMargin = (int) (100 * scale + .5f);
		LinearLayout layoutBase1 = new LinearLayout(me);
		layoutBase1.setGravity(Gravity.CENTER_HORIZONTAL);

		_WebViewFrame1 = new WebView(me);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				IconSize, IconSize);
		webiewParam.topMargin = VMargin;
		webiewParam.leftMargin = HMargin;

		_WebViewFrame1.setLayoutParams(webiewParam);

		layoutBase1.addView(_WebViewFrame1);

		// The wrapper spans the width but only the row's height, and is then added as one more
		// full-screen layer.
		_lineaAMoAdFrame1 = new LinearLayout(me);
		_lineaAMoAdFrame1.addView(layoutBase1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		me.addContentView(_lineaAMoAdFrame1, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Hands the WebView to AMoAdSdk together with the frame id for this slot.
		AMoAdSdk.showTrigger(me, AMOAD_LEADFRAME_ID1, _WebViewFrame1);
	}

	private static void initAppliPromotionLeadButton02() {
		final float scale = me.getResources().getDisplayMetrics().density;
		final int IconSize = (int) (60 * scale + .5f);
		final int VMargin = (int) (14 * scale + .5f);
		// Same 60 dp square, left-aligned with a 30 dp margin, e.g. 60 px at density 2.0.
		final int HMargin = (int) (30 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.LEFT);

		_WebViewFrame2 = new WebView(me);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				IconSize, IconSize);
		webiewParam.topMargin = VMargin;
		webiewParam.leftMargin = HMargin;

		_WebViewFrame2.setLayoutParams(webiewParam);

		layoutBase.addView(_WebViewFrame2);

		_lineaAMoAdFrame2 = new LinearLayout(me);
		_lineaAMoAdFrame2.addView(layoutBase, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		me.addContentView(_lineaAMoAdFrame2, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		AMoAdSdk.showTrigger(me, AMOAD_LEADFRAME_ID2, _WebViewFrame2);
	}

	private static void initAppliPromotionLeadButton03() {
		final float scale = me.getResources().getDisplayMetrics().density;
		// Wide button of 295 x 55 dp, e.g. 590 x 110 px at density 2.0, centred and pushed below
		// the middle by a 135 dp top margin on its frame.
		int BtnSizeW = (int) (295 * scale + .5f);
		int BtnSizeH = (int) (55 * scale + .5f);
		int VMargin = (int) (135 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.CENTER_HORIZONTAL);

		_WebViewFrame3 = new WebView(me);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				BtnSizeW, BtnSizeH);

		_WebViewFrame3.setLayoutParams(webiewParam);

		layoutBase.addView(_WebViewFrame3);

		_lineaAMoAdFrame3 = new LinearLayout(me);
		LinearLayout.LayoutParams amoadFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		amoadFrameParam.topMargin = VMargin;

		_lineaAMoAdFrame3.setGravity(Gravity.CENTER);
		_lineaAMoAdFrame3.addView(layoutBase, amoadFrameParam);
		me.addContentView(_lineaAMoAdFrame3, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		AMoAdSdk.showTrigger(me, AMOAD_LEADFRAME_ID3, _WebViewFrame3);
	}

	private static void initAppliPromotionLeadButton04() {
		final float scale = me.getResources().getDisplayMetrics().density;
		int BtnSizeW = (int) (295 * scale + .5f);
		int BtnSizeH = (int) (55 * scale + .5f);
		// Same wide button, lifted above the middle by a 197 dp bottom margin instead.
		int VMargin = (int) (197 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.CENTER_HORIZONTAL);

		_WebViewFrame4 = new WebView(me);

		LinearLayout.LayoutParams webviewParam = new LinearLayout.LayoutParams(
				BtnSizeW, BtnSizeH);

		_WebViewFrame4.setLayoutParams(webviewParam);

		layoutBase.addView(_WebViewFrame4);

		_lineaAMoAdFrame4 = new LinearLayout(me);
		LinearLayout.LayoutParams amoadFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		amoadFrameParam.bottomMargin = VMargin;

		_lineaAMoAdFrame4.setGravity(Gravity.CENTER);
		_lineaAMoAdFrame4.addView(layoutBase, amoadFrameParam);
		me.addContentView(_lineaAMoAdFrame4, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		AMoAdSdk.showTrigger(me, AMOAD_LEADFRAME_ID4, _WebViewFrame4);
	}

	public static void showAppliPromotionLeadButton01() {
		Log.d("Applipromotion", "SHOW_APPLIPROMOTION_LEAD_BUTTON01...............................");

		// Built on first show and only toggled afterwards; the second null check on the UI thread
		// keeps two quick first calls from building the button twice.
		if (_WebViewFrame1 != null) {
			Log.d("Applipromotion", "SHOW_APPLIPROMOTION_LEAD_BUTTON01...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_WebViewFrame1.setVisibility(View.VISIBLE);
				}
			});

		} else {
			Log.d("Applipromotion", "INIT_APPLIPROMOTION_LEAD_BUTTON01...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_WebViewFrame1 == null)
						initAppliPromotionLeadButton01();
				}
			});
		}
	}

	public static void hideAppliPromotionLeadButton01() {
		Log.d("Applipromotion", "HIDE_APPLIPROMOTION_LEAD_BUTTON01...............................");
		// Nothing to hide until the first show has built the view.
		if (_WebViewFrame1 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_WebViewFrame1.setVisibility(View.GONE);
			}
		});
	}

	public static void showAppliPromotionLeadButton02() {
		Log.d("Applipromotion", "SHOW_APPLIPROMOTION_LEAD_BUTTON02...............................");

		if (_WebViewFrame2 != null) {
			me.runOnUiThread(new Runnable() {
				public void run() {
					_WebViewFrame2.setVisibility(View.VISIBLE);
				}
			});

		} else {
			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_WebViewFrame2 == null)
						initAppliPromotionLeadButton02();
				}
			});
		}
	}

	public static void hideAppliPromotionLeadButton02() {
		Log.d("Applipromotion", "HIDE_APPLIPROMOTION_LEAD_BUTTON02...............................");
		if (_WebViewFrame2 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_WebViewFrame2.setVisibility(View.GONE);
			}
		});
	}

	public static void showAppliPromotionLeadButton03() {
		Log.d("Applipromotion", "SHOW_APPLIPROMOTION_LEAD_BUTTON03...............................");

		if (_WebViewFrame3 != null) {
			me.runOnUiThread(new Runnable() {
				public void run() {
					_WebViewFrame3.setVisibility(View.VISIBLE);
				}
			});

		} else {
			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_WebViewFrame3 == null)
						initAppliPromotionLeadButton03();
				}
			});
		}
	}

	public static void hideAppliPromotionLeadButton03() {
		Log.d("Applipromotion", "HIDE_APPLIPROMOTION_LEAD_BUTTON03...............................");

		if (_WebViewFrame3 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_WebViewFrame3.setVisibility(View.GONE);
			}
		});
	}

	public static void showAppliPromotionLeadButton04() {
		Log.d("Applipromotion", "SHOW_APPLIPROMOTION_LEAD_BUTTON04...............................");

		if (_WebViewFrame4 != null) {
			me.runOnUiThread(new Runnable() {
				public void run() {
					_WebViewFrame4.setVisibility(View.VISIBLE);
				}
			});

		} else {
			me.runOnUiThread(new Runnable() {
				public void run() {

					if (_WebViewFrame4 == null)
						initAppliPromotionLeadButton04();
				}
			});
		}
	}

	public static void hideAppliPromotionLeadButton04() {
		Log.d("Applipromotion", "HIDE_APPLIPROMOTION_LEAD_BUTTON04...............................");

		if (_WebViewFrame4 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_WebViewFrame4.setVisibility(View.GONE);
			}
		});
	}

	private void initGameFeatLaedWall1() {
		_gfAppControllerLeadWall1 = new GameFeatAppController();
	}

	private void initGameFeatLaedWall2() {
		// Activated on every start with different flags from those used for the icon controllers.
		_gfAppControllerLeadWall1.activateGF(this, false, false, false);
	}

	private static void initGameFeatLaedWallButton01() {
		final float scale = me.getResources().getDisplayMetrics().density;
		final int IconSize = (int) (60 * scale + .5f);
		final int VMargin = (int) (14 * scale + .5f);
		final int HMargin = (int) (100 * scale + .5f);
		LinearLayout layoutBase1 = new LinearLayout(me);
		layoutBase1.setGravity(Gravity.CENTER_HORIZONTAL);

		_gfButton1 = new GameFeatWallButtonView(me);
		// Scale factor is the icon size over 114, e.g. 120 / 114 ≈ 1.05 at density 2.0; the
		// top-left pivot keeps the scaled view anchored at its layout position.
		final float scaleImg = IconSize / 114.0f;
		_gfButton1.setScaleX(scaleImg);
		_gfButton1.setScaleY(scaleImg);
		_gfButton1.setPivotX(0.0f);
		_gfButton1.setPivotY(0.0f);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				IconSize, IconSize);
		webiewParam.topMargin = VMargin;
		webiewParam.leftMargin = HMargin;

		_gfButton1.setLayoutParams(webiewParam);

		layoutBase1.addView(_gfButton1);

		LinearLayout lineaFrame1 = new LinearLayout(me);
		lineaFrame1.addView(layoutBase1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		me.addContentView(lineaFrame1, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Gives the controller the view and this slot's code string so it draws the button into
		// the view.
		_gfAppControllerLeadWall1.drawGFButton(_gfButton1, AD_GAMEFEAT_LAED_BTN_CODE01);
	}

	private static void initGameFeatLaedWallButton02() {
		final float scale = me.getResources().getDisplayMetrics().density;
		final int IconSize = (int) (60 * scale + .5f);
		final int VMargin = (int) (14 * scale + .5f);
		final int HMargin = (int) (30 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.LEFT);

		_gfButton2 = new GameFeatWallButtonView(me);
		final float scaleImg = IconSize / 114.0f;
		_gfButton2.setScaleX(scaleImg);
		_gfButton2.setScaleY(scaleImg);
		_gfButton2.setPivotX(0.0f);
		_gfButton2.setPivotY(0.0f);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				IconSize, IconSize);
		webiewParam.topMargin = VMargin;
		webiewParam.leftMargin = HMargin;

		_gfButton2.setLayoutParams(webiewParam);

		layoutBase.addView(_gfButton2);

		LinearLayout lineaFrame2 = new LinearLayout(me);
		lineaFrame2.addView(layoutBase, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		me.addContentView(lineaFrame2, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		_gfAppControllerLeadWall1.drawGFButton(_gfButton2, AD_GAMEFEAT_LAED_BTN_CODE02);
	}

	private static void initGameFeatLaedWallButton03() {
		final float scale = me.getResources().getDisplayMetrics().density;
		int BtnSizeW = (int) (295 * scale + .5f);
		int BtnSizeH = (int) (55 * scale + .5f);
		int VMargin = (int) (135 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.CENTER_HORIZONTAL);

		_gfButton3 = new GameFeatWallButtonView(me);
		// Wide buttons scale by their width over 530, e.g. 590 / 530 ≈ 1.11 at density 2.0.
		final float scaleImg = BtnSizeW / 530.0f;
		_gfButton3.setScaleX(scaleImg);
		_gfButton3.setScaleY(scaleImg);
		_gfButton3.setPivotX(0.0f);
		_gfButton3.setPivotY(0.0f);

		LinearLayout.LayoutParams webiewParam = new LinearLayout.LayoutParams(
				BtnSizeW, BtnSizeH);

		_gfButton3.setLayoutParams(webiewParam);

		layoutBase.addView(_gfButton3);

		LinearLayout lineaFrame3 = new LinearLayout(me);
		LinearLayout.LayoutParams gfFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gfFrameParam.topMargin = VMargin;

		lineaFrame3.setGravity(Gravity.CENTER);
		lineaFrame3.addView(layoutBase, gfFrameParam);
		me.addContentView(lineaFrame3, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		_gfAppControllerLeadWall1.drawGFButton(
				_gfButton3, AD_GAMEFEAT_LAED_BTN_CODE03);
	}

	private static void initGameFeatLaedWallButton04() {
		final float scale = me.getResources().getDisplayMetrics().density;
		int BtnSizeW = (int) (295 * scale + .5f);
		int BtnSizeH = (int) (55 * scale + .5f);
		int VMargin = (int) (197 * scale + .5f);
		LinearLayout layoutBase = new LinearLayout(me);
		layoutBase.setGravity(Gravity.CENTER_HORIZONTAL);

		_gfButton4 = new GameFeatWallButtonView(me);
		final float scaleImg = BtnSizeW / 530.0f;
		_gfButton4.setScaleX(scaleImg);
		_gfButton4.setScaleY(scaleImg);
		_gfButton4.setPivotX(0.0f);
		_gfButton4.setPivotY(0.0f);

		// Only the fourth button sets its own click listener, which opens the wall through the
		// lead-wall controller with the application context.
		_gfButton4.setOnClickListener( new View.OnClickListener() {
			public void onClick(View arg0) {
				Log.d("GameFeat", "ON_CLICK_GFBUTTON04...............................");
				_gfAppControllerLeadWall1.show(me.getApplicationContext());
			}
		} );

		LinearLayout.LayoutParams webviewParam = new LinearLayout.LayoutParams(
				BtnSizeW, BtnSizeH);

		_gfButton4.setLayoutParams(webviewParam);

		layoutBase.addView(_gfButton4);

		LinearLayout lineaFrame4 = new LinearLayout(me);
		LinearLayout.LayoutParams gfFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A bottom margin lifts this frame above the middle, mirroring the top margin used for the
		// third button.
		gfFrameParam.bottomMargin = VMargin;

		lineaFrame4.setGravity(Gravity.CENTER);
		lineaFrame4.addView(layoutBase, gfFrameParam);
		me.addContentView(lineaFrame4, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		_gfAppControllerLeadWall1.drawGFButton(
				_gfButton4, AD_GAMEFEAT_LAED_BTN_CODE04);
	}

	public static void showGameFeatLaedWallButton01() {
		Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON01...............................");

		// Built on first show and only toggled afterwards, with a second null check on the UI
		// thread.
		if (_gfButton1 != null) {
			Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON01...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_gfButton1.setVisibility(View.VISIBLE);
				}
			});

		} else {
			Log.d("GameFeat", "INIT_GF_LEAD_BUTTON01...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_gfButton1 == null)
						initGameFeatLaedWallButton01();
				}
			});
		}
	}

	public static void hideGameFeatLaedWallButton01() {
		Log.d("GameFeat", "HIDE_GF_LEAD_BUTTON01...............................");
		if (_gfButton1 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_gfButton1.setVisibility(View.GONE);
			}
		});
	}

	public static void showGameFeatLaedWallButton02() {
		Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON02...............................");

		if (_gfButton2 != null) {
			Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON02...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_gfButton2.setVisibility(View.VISIBLE);
				}
			});

		} else {
			Log.d("GameFeat", "INIT_GF_LEAD_BUTTON02...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_gfButton2 == null)
						initGameFeatLaedWallButton02();
				}
			});
		}
	}

	public static void hideGameFeatLaedWallButton02() {
		Log.d("GameFeat", "HIDE_GF_LEAD_BUTTON02...............................");
		if (_gfButton2 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_gfButton2.setVisibility(View.GONE);
			}
		});
	}

	public static void showGameFeatLaedWallButton03() {
		Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON03...............................");

		if (_gfButton3 != null) {
			Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON03...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_gfButton3.setVisibility(View.VISIBLE);
				}
			});

		} else {
			Log.d("GameFeat", "INIT_GF_LEAD_BUTTON03...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					if (_gfButton3 == null)
						initGameFeatLaedWallButton03();
				}
			});
		}
	}

	public static void hideGameFeatLaedWallButton03() {
		Log.d("GameFeat", "HIDE_GF_LEAD_BUTTON03...............................");

		if (_gfButton3 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_gfButton3.setVisibility(View.GONE);
			}
		});
	}

	public static void showGameFeatLaedWallButton04() {
		Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON04...............................");

		if (_gfButton4 != null) {
			Log.d("GameFeat", "SHOW_GF_LEAD_BUTTON04...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {
					_gfButton4.setVisibility(View.VISIBLE);
				}
			});

		} else {
			Log.d("GameFeat", "INIT_GF_LEAD_BUTTON04...............................");

			me.runOnUiThread(new Runnable() {
				public void run() {

					if (_gfButton4 == null)
						initGameFeatLaedWallButton04();
				}
			});
		}
	}

	public static void hideGameFeatLaedWallButton04() {
		Log.d("GameFeat", "HIDE_GF_LEAD_BUTTON04...............................");

		if (_gfButton4 == null)
			return;

		me.runOnUiThread(new Runnable() {
			public void run() {
				_gfButton4.setVisibility(View.GONE);
			}
		});
	}

	private static Boolean getRandomBool() {
		Boolean bFlag = false;

		// Math.random() * 2 lies in [0, 2), so the cast yields 0 or 1 with about even odds, and 0
		// maps to true.
		int r = (int) (Math.random() * 2.0f);

		if (r == 0) {
			bFlag = true;
		}

		return bFlag;
	}

	public static void showRandomLaedWallButton01() {
		Log.d("LeadWallButton", "SHOW_RANDOM_LEAD_BUTTON01...............................");

		// true shows the AMoAd lead button for this slot, false the GameFeat one.
		if (getRandomBool()) {
			showAppliPromotionLeadButton01();

		} else {
			showGameFeatLaedWallButton01();
		}
	}

	public static void hideRandomLaedWallButton01() {
		Log.d("LeadWallButton", "HIDE_RANDOM_LEAD_BUTTON01...............................");

		// The choice made at show time is not recorded, so both buttons are hidden; a button never
		// built returns early.
		hideAppliPromotionLeadButton01();
		hideGameFeatLaedWallButton01();
	}

	public static void showRandomLaedWallButton02() {
		Log.d("LeadWallButton", "SHOW_RANDOM_LEAD_BUTTON02...............................");

		if (getRandomBool()) {
			showAppliPromotionLeadButton02();

		} else {
			showGameFeatLaedWallButton02();
		}
	}

	public static void hideRandomLaedWallButton02() {
		Log.d("LeadWallButton", "HIDE_RANDOM_LEAD_BUTTON02...............................");

		hideAppliPromotionLeadButton02();
		hideGameFeatLaedWallButton02();
	}

	public static void showRandomLaedWallButton03() {
		Log.d("LeadWallButton", "SHOW_RANDOM_LEAD_BUTTON03...............................");

		if (getRandomBool()) {
			showAppliPromotionLeadButton03();

		} else {
			showGameFeatLaedWallButton03();
		}
	}

	public static void hideRandomLaedWallButton03() {
		Log.d("LeadWallButton", "HIDE_RANDOM_LEAD_BUTTON03...............................");

		hideAppliPromotionLeadButton03();
		hideGameFeatLaedWallButton03();
	}

	public static void showRandomLaedWallButton04() {
		Log.d("LeadWallButton", "SHOW_RANDOM_LEAD_BUTTON04...............................");

		if (getRandomBool()) {
			showAppliPromotionLeadButton04();

		} else {
			showGameFeatLaedWallButton04();
		}
	}

	public static void hideRandomLaedWallButton04() {
		Log.d("LeadWallButton", "HIDE_RANDOM_LEAD_BUTTON04...............................");

		hideAppliPromotionLeadButton04();
		hideGameFeatLaedWallButton04();
	}

	public static void showAppBankFelloInterStitial() {
		Log.d("AppBankFello", "SHOW_APPBANKFELL_INTERSTITIAL...............................");

		me.runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread and passes null to beginInterstitial.
				KonectNotificationsAPI.beginInterstitial(null);
			}
		});
	}

	private void initCATS() {
		// Sends the conversion on every onCreate, then wraps the manager in the LTV manager that
		// sendCATSLtv uses.
		CatsAdManager adManager = new CatsAdManager( this );
		adManager.sendConversion();

		_ltvManager = new CatsLtvManager( adManager );
	}

	public static void sendCATSLtv() {
		Log.d("CATS", "SEND_CATS_LTV...............................");
		me.runOnUiThread(new Runnable() {
			public void run() {
				// Each call sends both LTV points, in this order.
				_ltvManager.sendLtvConversion( CATS_LTV01 );
				_ltvManager.sendLtvConversion( CATS_LTV02 );
			}
		});
	}

	public static void setLocalNotification(String message, int interval, int tag) {
		Log.d("LocalNotification", "SET_LOCAL_NOTIFICATION...............................");

		// Cancelling first means one tag has at most one pending alarm; calling again with the
		// same tag replaces the earlier time.
		cancelLocalNotification(tag);

		PendingIntent sender = getPendingIntent(message, tag);
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(System.currentTimeMillis());
		// interval is in seconds from now, e.g. 3600 fires one hour later; RTC_WAKEUP wakes the
		// device at that wall-clock time.
		calendar.add(Calendar.SECOND, interval);

		AlarmManager am = (AlarmManager) me.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}

	private static void cancelLocalNotification(int tag) {
		// The message does not matter for cancelling: PendingIntent matching ignores extras and
		// uses the target component and the tag as request code.
		PendingIntent sender = getPendingIntent(null, tag);

		AlarmManager am = (AlarmManager) me.getSystemService( Context.ALARM_SERVICE);
		am.cancel(sender);
	}

	private static PendingIntent getPendingIntent(String message, int tag) {
		Intent i = new Intent(me.getApplicationContext(), LocalNotificationReceiver.class);

		i.putExtra("notification_id", tag);
		i.putExtra("message", message);

		// The tag is both the request code and the notification_id extra, so different tags give
		// separate alarms, and FLAG_UPDATE_CURRENT replaces an existing match's extras with this
		// message.
		return PendingIntent.getBroadcast(me, tag, i, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static void showWebView1136(String url) {
		// Both setters write shared static state and then post the work; the UI-thread task reads
		// whichever values were set last.
		_strUrl = url;
		_nWebType = 1;

		showWebView();
	}

	public static void showWebView960(String url) {
		_strUrl = url;
		_nWebType = 2;

		showWebView();
	}

	public static void showWebView() {
		me.runOnUiThread(new Runnable() {
			public void run() {
				WindowManager wm = (WindowManager) me.getSystemService(Context.WINDOW_SERVICE);
				Display disp = wm.getDefaultDisplay();
				// The page height leaves out a band of 100 parts of the base height; e.g. type 1
				// on a 1920 px tall display gives 1920 - 1920 * 100 / 1136 ≈ 1751 px.
				float fHeight = 1136.0f;

				if (_nWebType != 1) {
					fHeight = 960.0f;
				}
				float fRatio = (100.0f / fHeight);
				float fWebH = disp.getHeight() - (disp.getHeight() * fRatio);
				DisplayMetrics metrics = new DisplayMetrics();

				me.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// Dividing by scaledDensity here and multiplying by density below cancel out when
				// the font scale is 1, so the example stays about 1751 px.
				float webHeightSp = fWebH / metrics.scaledDensity;

				// The first call builds a bottom-aligned layer and fixes its height; later calls
				// of either type only load the new URL and show the view again.
				if (_WebView == null) {
					RelativeLayout mainWebView = new RelativeLayout(me);
					LinearLayout lineaWebView = new LinearLayout(me);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							(int)(webHeightSp * me.getResources().getDisplayMetrics().density));

					// Anchors the page to the bottom, leaving the computed band free at the top.
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM );
					lineaWebView.setGravity(Gravity.CENTER_HORIZONTAL);
					lineaWebView.setLayoutParams(layoutParams);
					_WebView = new WebView(me);
					_WebView.loadUrl(_strUrl);

					lineaWebView.addView(_WebView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

					mainWebView.addView(lineaWebView);
					me.addContentView(mainWebView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				} else {
					_WebView.loadUrl(_strUrl);
					_WebView.setVisibility(View.VISIBLE);
				}

				return;
			}

		});
	}

	public static void closeWebWiew() {
		me.runOnUiThread(new Runnable() {
			public void run() {
				// Hiding keeps the view, its page and its layer, so the next showWebView reuses
				// them.
				if (_WebView != null) {
					_WebView.setVisibility(View.GONE);
				}
			}
		});
	}

	private void initGoogleAnalystics() {
		return;
	}

	public static void GATrackView(String trackPage) {
		Log.d("HizaKakkun", "GATrackView");

		Tracker tracker = EasyTracker.getInstance(me);

		// Sets the "&cd" field on the shared tracker so the app-view hit sent next carries
		// trackPage.
		tracker.set("&cd", trackPage);
		tracker.send(MapBuilder.createAppView().build());
	}

	public static void GATrackEvent(String category, String action, String label, int value) {
		Log.d("HizaKakkun", "GATrackEvent");

		EasyTracker tracker = EasyTracker.getInstance( me );
		Long lValue = null;

		// Zero or negative values send the event without a value, e.g. 0 gives null while 5 gives
		// 5.
		if (0 < value) {
			lValue = new Long(value);
		}

		tracker.send(MapBuilder.createEvent(category, action, label, lValue).build());
		return;
	}
}
