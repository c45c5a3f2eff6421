/*
 * Holds the ad SDK's runtime state in static fields and drives it from the host activity. The
 * static initializer settles the storage directories and creates the response callbacks and the
 * refresh Handler. init, which must come before onCreate because onCreate uses the stored
 * activity, reads the td asset and phone identity and starts analytics once per process. onCreate
 * starts a request chain: the app-count report until it has once succeeded, then the style
 * request, then ad status, whose callback posts the delayed refresh that shows ads. onRestart
 * reruns the chain from the style request without a new refresh.
 */
package com.selritra.adsdk.simple.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.kyview.AdViewTargeting;
import com.kyview.interfaces.AdInstlInterface;
import com.kyview.screen.interstitial.AdInstlManager;
import com.selritra.adsdk.simple.api.ApiUrls;
import com.selritra.adsdk.simple.net.request.JsonResponseHandler;
import com.selritra.adsdk.simple.net.request.QueryParams;
import com.selritra.adsdk.simple.net.request.RequestManager;
import com.selritra.adsdk.simple.stats.StatsAgent;
import com.selritra.adsdk.simple.stats.StatsEvent;
import com.selritra.adsdk.simple.ui.banner.BannerAd;
import com.selritra.adsdk.simple.util.crypto.PhoneIdentity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class RT implements AdInstlInterface {
    public static final String placeholder;
    public static boolean legacyFlag;
    /**
     * "0" puts the banner at the top, as showBanner reads it, and the td asset can override it.
     */
    public static String bannerPosition = "0";
    /**
     * Set by onRestart and cleared by AdStatusCallback, which skips scheduling the refresh while
     * it is set.
     */
    public static boolean restarted = false;
    /**
     * This flag and bannerAdEnabled are overwritten by each ad-status response and gate the two ad
     * kinds in AdRefreshHandler.
     */
    public static boolean insertAdEnabled = true;
    public static boolean bannerAdEnabled = true;
    public static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String sdkDirName;
    public static String sdkDir;
    public static String cacheDir;
    public static String imagesDir;
    /**
     * StyleCallback sets this false when the server style is 3, and while it is false
     * AdRefreshHandler shows neither kind of ad.
     */
    public static boolean screenAdStyleEnabled;
    public static Activity activity = null;
    public static Application application = null;
    public static boolean pendingFlag = false;
    public static boolean screenAdAllowed = true;
    public static boolean bannerAllowed = true;
    public static UserInfo userInfo;
    /**
     * Stays null until onCreate builds it, and AdRefreshHandler skips the interstitial while it is
     * null.
     */
    static AdInstlManager interstitialManager;
    private static RT instance = null;
    private static JsonResponseHandler adStatusCallback;
    private static JsonResponseHandler userInfoCallback;
    private static JsonResponseHandler appCountCallback;
    private static JsonResponseHandler styleCallback;
    /**
     * Set once init has run its first pass, even if that pass threw, so the setup is never
     * retried.
     */
    public static boolean initialized;
    static Handler handler;

    static {
        placeholder = null;
        sdkDirName = "selritra_sdk";
        sdkDir = externalStorageDir + "/" + sdkDirName;

        initialized = false;
        try {
            // A trailing slash is added when missing, and the existence check decides whether the
            // legacy move or mkdirs is tried.
            File dir = new File(sdkDir.endsWith("/") ? sdkDir : sdkDir + "/");
            if (!dir.exists()) {
                // An older "selritra" directory is moved into place; if that fails it stays in use
                String legacyPath = externalStorageDir + "/" + "selritra";
                File legacyDir = new File(legacyPath);
                if (legacyDir.exists()) {
                    if (!legacyDir.renameTo(dir))
                        sdkDir = legacyPath;
                } else if (!dir.mkdirs() && isMount()) {
                    sdkDirName = "selritra_sdk";
                    sdkDir = externalStorageDir + "/" + sdkDirName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Both follow the final sdkDir, so after a failed rename they sit under the old directory,
        // for example externalStorageDir + "/selritra/cache/".
        cacheDir = sdkDir + "/cache/";
        imagesDir = sdkDir + "/images/";

        screenAdStyleEnabled = true;
        adStatusCallback = new AdStatusCallback();
        userInfoCallback = new PointCallback();
        appCountCallback = new AppCountCallback();
        styleCallback = new StyleCallback();
        // The Handler is built while the class loads, so RT must first be touched on a thread with
        // a Looper, such as the main thread, or the Handler constructor throws.
        handler = new AdRefreshHandler();
    }

    private RT() {
    }

    /**
     * Sends the package name as appid, and the reply goes to AdStatusCallback, the last step of
     * the request chain.
     */
    public static void getAdStatus() {
        QueryParams params = new QueryParams();
        try {
            params.put("appid", application.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.adStatusUrl, params, adStatusCallback);
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * userId stays empty until init reads the IMEI. The reply goes to StyleCallback, which
     * continues with getAdStatus.
     */
    public static void getStyleInfo() {
        QueryParams params = new QueryParams();
        try {
            params.put("id", UserInfo.userId);
            params.put("packagename", application.getPackageName());
            params.put("AppInfo", new SdkInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.styleInfoUrl, params, styleCallback);
    }

    /**
     * The reply goes to PointCallback, which stores the user's points.
     */
    public static void getUserInfo() {
        QueryParams params = new QueryParams();
        try {
            params.put("id", UserInfo.userId);
            params.put("AppInfo", new SdkInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.userInfoUrl, params, userInfoCallback);
    }

    /**
     * Reads key=value lines from the td asset and copies channelcode, embedplatform,
     * bannerPosition and params into the SDK settings. If the asset is missing, the error is
     * logged and the defaults stay.
     */
    public static void initTDInfo() {
        HashMap<String,String> tdinfo = new HashMap<>();
        BufferedReader reader = null;
        InputStreamReader isr = null;
        InputStream in = null;
        try {
            in = application.getAssets().open("td");
            isr = new InputStreamReader(in);
            reader = new BufferedReader(isr);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Splitting on every = keeps only the text up to a second one, so the line
                // "params=a=b" stores "a". Lines without = are ignored.
                String[] keyValue = line.trim().split("=");
                if (keyValue != null && keyValue.length > 1) {
                    tdinfo.put(keyValue[0], keyValue[1]);
                }
            }
            String channelCode = tdinfo.get("channelcode");
            if (!TextUtils.isEmpty(channelCode)) {
                SdkInfo.channelCode = channelCode;
            }
            String embedPlatform = tdinfo.get("embedplatform");
            if (!TextUtils.isEmpty(embedPlatform)) {
                SdkInfo.embedPlatform = embedPlatform;
            }
            String position = tdinfo.get("bannerPosition");
            if (position != null) {
                bannerPosition = position;
            }
            String configParams = tdinfo.get("params");
            if (!TextUtils.isEmpty(configParams)) {
                AppConfig.applyParams(configParams);
            }
            StatsAgent.log("cccmax", "channelcode=" + SdkInfo.channelCode + " EmbedPlatform=" + SdkInfo.embedPlatform);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
                if (isr != null)
                    isr.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the Umeng app key and channel, then reports an SDKStart event carrying channel, embed
     * platform, IMEI and IMSI. An exception while building the event is logged and ignored.
     */
    private void initUMengSDK() {
        AnalyticsConfig.setAppkey(AppConfig.umengAppKey);
        AnalyticsConfig.setChannel(SdkInfo.channelCode);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode( true );
        try {
            Map<String,String> eventParams = new HashMap<>();
            eventParams.put("Channel", SdkInfo.channelCode);
            eventParams.put("Embed", SdkInfo.embedPlatform);
            eventParams.put("IMEI", DeviceInfo.imei);
            eventParams.put("IMSI", DeviceInfo.imsi);
            StatsAgent.onEvent(StatsEvent.SDKStart, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized RT ins() {
        if (instance == null)
            instance = new RT();
        return instance;
    }

    public static boolean isMount() {
        return new File(externalStorageDir).canWrite();
    }

    /**
     * Reports the package name, and on success AppCountCallback records that and moves on to the
     * style request.
     */
    public void getAppCount() {
        QueryParams params = new QueryParams();
        try {
            params.put("appid", application.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.appCountUrl, params, appCountCallback);
    }

    /**
     * activity, application and userInfo are replaced on every call, but the td, identity and
     * analytics setup runs only on the first call, under the singleton's lock.
     */
    public void init(Activity activity) {
        RT.activity = activity;
        application = activity.getApplication();

        userInfo = new UserInfo();
        synchronized (this) {
            if (!initialized) {
                try {
                    initTDInfo();
                    PhoneIdentity.readPhoneIdentity(application);
                    // The user id is the IMEI, or empty when READ_PHONE_STATE is not granted.
                    UserInfo.userId = DeviceInfo.imei;
                    initUMengSDK();
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initialized = true;
            }
        }
    }

    @Override
    public void onAdDismiss() {

    }

    public void onClickAd() {
        StatsAgent.onEvent(StatsEvent.ClickScreenAD);
    }

    /**
     * Sets up the interstitial manager for a closable 300x250 ad and stores the host's permissions
     * before starting the request chain.
     */
    public void onCreate(boolean bannerAllowed, boolean screenAdAllowed) {
        AdViewTargeting.setInstlSwitcherMode(AdViewTargeting.InstlSwitcher.CANCLOSED);
        AdViewTargeting.setAdWidthHeight(300, 250);
        AdViewTargeting.setAdChinaView(0);
        interstitialManager = new AdInstlManager(activity, AppConfig.adViewKey);
        interstitialManager.setAdViewInterface(this);
        RT.screenAdAllowed = screenAdAllowed;
        RT.bannerAllowed = bannerAllowed;
        // The flag reads true until AppCountCallback disables it, so the app-count report is sent
        // on every onCreate until one succeeds.
        if (PrefsStore.getInstance().readFlag("getAppCount")) {
            getAppCount();
        } else {
            getStyleInfo();
        }
    }

    public void onDisplayAd() {
        StatsAgent.onEvent(StatsEvent.ShowScreenAD);
    }

    public void onPause() {
        MobclickAgent.onPause(activity);
    }

    public void onReceivedAd(int resCode, View view) {

    }

    public void onReceivedAdFailed(String reason) {

    }

    /**
     * Marks the restart so that AdStatusCallback only refreshes the ad flags, then reruns the
     * chain from the style request.
     */
    public void onRestart() {
        restarted = true;
        getStyleInfo();
    }

    public void onResume() {
        MobclickAgent.onResume(activity);
    }

    /**
     * Any bannerPosition other than "0", including an empty value from the td asset, puts the
     * banner at the bottom.
     */
    public void showBanner() {
        if (bannerPosition.equals("0"))
          BannerAd.getInstance().showAtTop(true);
        else
          BannerAd.getInstance().showAtTop(false);
    }
}
