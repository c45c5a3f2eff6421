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

/**
 * Static runtime state of the ad SDK plus the chain of server calls that decide which ads are
 * shown.
 */
public class RT implements AdInstlInterface {
    public static final String placeholder;
    public static boolean legacyFlag;
    public static String bannerPosition = "0";
    public static boolean restarted = false;
    public static boolean insertAdEnabled = true;
    public static boolean bannerAdEnabled = true;
    /**
     * Read once at class load; every SDK directory path below is built from it.
     */
    public static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String sdkDirName;
    public static String sdkDir;
    public static String cacheDir;
    public static String imagesDir;
    public static boolean screenAdStyleEnabled;
    public static Activity activity = null;
    public static Application application = null;
    public static boolean pendingFlag = false;
    public static boolean screenAdAllowed = true;
    public static boolean bannerAllowed = true;
    public static UserInfo userInfo;
    static AdInstlManager interstitialManager;
    private static RT instance = null;
    private static JsonResponseHandler adStatusCallback;
    private static JsonResponseHandler userInfoCallback;
    private static JsonResponseHandler appCountCallback;
    private static JsonResponseHandler styleCallback;
    public static boolean initialized;
    static Handler handler;

    static {
        placeholder = null;
        sdkDirName = "selritra_sdk";
        sdkDir = externalStorageDir + "/" + sdkDirName;

        initialized = false;
        try {
            // The trailing slash is added only when missing, so the directory check works either
            // way.
            File localFile = new File(sdkDir.endsWith("/") ? sdkDir : sdkDir + "/");
            if (!localFile.exists()) {
                // An older "selritra" directory is moved into place; if that fails it stays in use
                String str1 = externalStorageDir + "/" + "selritra";
                File legacyDir = new File(str1);
                if (legacyDir.exists()) {
                    if (!legacyDir.renameTo(localFile))
                        sdkDir = str1;
                } else if ((!localFile.mkdirs()) && (isMount())) {
                    sdkDirName = "selritra_sdk";
                    sdkDir = externalStorageDir + "/" + sdkDirName;
                }
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        // Built after the directory choice so the cache and image folders follow a renamed or kept
        // legacy path.
        cacheDir = sdkDir + "/cache/";
        imagesDir = sdkDir + "/images/";

        screenAdStyleEnabled = true;
        // Callbacks and the refresh handler are created here, so the first use of RT must happen
        // on a thread with a Looper, normally the main thread.
        adStatusCallback = new AdStatusCallback();
        userInfoCallback = new PointCallback();
        appCountCallback = new AppCountCallback();
        styleCallback = new StyleCallback();
        handler = new AdRefreshHandler();
    }

    private RT() {
    }

    /**
     * Last call of the start chain; its callback schedules the ad refresh.
     */
    public static void getAdStatus() {
        QueryParams localQueryParams = new QueryParams();
        try {
            localQueryParams.put("appid", application.getPackageName());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.adStatusUrl, localQueryParams, adStatusCallback);
    }

    public static String getString(int resId) {
        // Needs init to have set application first.
        return application.getString(resId);
    }

    /**
     * Sends the user id, package name and SDK info; StyleCallback then calls getAdStatus.
     */
    public static void getStyleInfo() {
        QueryParams localQueryParams = new QueryParams();
        try {
            localQueryParams.put("id", UserInfo.userId);
            localQueryParams.put("packagename", application.getPackageName());
            localQueryParams.put("AppInfo", new SdkInfo());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.styleInfoUrl, localQueryParams, styleCallback);
    }

    public static void getUserInfo() {
        QueryParams localQueryParams = new QueryParams();
        try {
            localQueryParams.put("id", UserInfo.userId);
            localQueryParams.put("AppInfo", new SdkInfo());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.userInfoUrl, localQueryParams, userInfoCallback);
    }

    /**
     * Reads key=value lines from the "td" asset; missing or empty keys keep the default values.
     */
    public static void initTDInfo() {
        HashMap<String,String> tdinfo = new HashMap();
        BufferedReader localBufferedReader = null;
        InputStreamReader isr = null;
        InputStream localInputStream = null;
        try {
            localInputStream = application.getAssets().open("td");
            isr = new InputStreamReader(localInputStream);
            localBufferedReader = new BufferedReader(isr);
            while (true) {
                String strLine = localBufferedReader.readLine();
                if (strLine == null) {
                    break;
                }
                // Lines without "=" are skipped; for "a=b=c" only "b" is kept as the value.
                String[] arrayOfString = strLine.trim().split("=");
                if ((arrayOfString != null) && (arrayOfString.length > 1)) {
                    tdinfo.put(arrayOfString[0], arrayOfString[1]);
                }
            }
            String localStrChannelCode = tdinfo.get("channelcode");
            if (!TextUtils.isEmpty(localStrChannelCode)) {

                SdkInfo.channelCode = localStrChannelCode;
            }
            String localStrEmbedPlatform = tdinfo.get("embedplatform");
            if (!TextUtils.isEmpty(localStrEmbedPlatform)) {
                SdkInfo.embedPlatform = localStrEmbedPlatform;
            }
            String localStrBannerPosition = tdinfo.get("bannerPosition");
            // Unlike the other keys, an empty bannerPosition is still applied, and any value other
            // than "0" puts the banner at the bottom.
            if (localStrBannerPosition != null) {
                bannerPosition = localStrBannerPosition;
            }
            String localStrConfigParams = tdinfo.get("params");
            if (!TextUtils.isEmpty(localStrConfigParams)) {
                AppConfig.applyParams(localStrConfigParams);
            }
            StatsAgent.log("cccmax", "channelcode=" + SdkInfo.channelCode + " EmbedPlatform=" + SdkInfo.embedPlatform);
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } finally {
            // Closes all three layers; closing the reader usually closes the others as well.
            try {
                if (localBufferedReader != null)
                    localBufferedReader.close();
                if (isr != null)
                    isr.close();
                if (localInputStream != null)
                    localInputStream.close();
            } catch (IOException localIOException4) {
                localIOException4.printStackTrace();
            }
        }
    }

    /**
     * Needs initTDInfo to run first so the channel code sent to analytics is the one from the
     * asset.
     */
    private void initUMengSDK() {
        AnalyticsConfig.setAppkey(AppConfig.umengAppKey);
        AnalyticsConfig.setChannel(SdkInfo.channelCode);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode( true );
        try {
            Map<String,String> localHashMap = new HashMap();
            localHashMap.put("Channel", SdkInfo.channelCode);
            localHashMap.put("Embed", SdkInfo.embedPlatform);
            localHashMap.put("IMEI", DeviceInfo.imei);
            localHashMap.put("IMSI", DeviceInfo.imsi);
            StatsAgent.onEvent(StatsEvent.SDKStart, localHashMap);
        } catch (Exception localException) {
            localException.printStackTrace();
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
     * Sent only while the "getAppCount" flag is still true; AppCountCallback clears it on success.
     */
    public void getAppCount() {
        QueryParams localQueryParams = new QueryParams();
        try {
            localQueryParams.put("appid", application.getPackageName());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        RequestManager.getInstance().request(ApiUrls.appCountUrl, localQueryParams, appCountCallback);
    }

    /**
     * Activity and application are replaced on every call; the set-up below runs only once per
     * process.
     */
    public void init(Activity paramActivity) {
        activity = paramActivity;
        application = paramActivity.getApplication();

        userInfo = new UserInfo();
        synchronized (this) {
            if (!initialized) {
                try {
                    // Order matters: the identity must be read before userId is set and before the
                    // start event sends IMEI and IMSI.
                    initTDInfo();
                    PhoneIdentity.readPhoneIdentity(application);
                    UserInfo.userId = DeviceInfo.imei;
                    initUMengSDK();
                } catch (NoClassDefFoundError localNoClassDefFoundError) {
                    localNoClassDefFoundError.printStackTrace();
                } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
                    localUnsatisfiedLinkError.printStackTrace();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                // Set even when set-up threw, so a failed start is not retried.
                initialized = true;
            }
            return;
        }

    }

    @Override
    public void onAdDismiss() {

    }

    public void onClickAd() {
        StatsAgent.onEvent(StatsEvent.ClickScreenAD);
    }

    /**
     * Must come after init, since it uses activity and AppConfig; it starts the request chain that
     * ends in the ad refresh.
     */
    public void onCreate(boolean bannerAllowed, boolean screenAdAllowed) {
        AdViewTargeting.setInstlSwitcherMode(AdViewTargeting.InstlSwitcher.CANCLOSED);
        // Interstitial size in pixels, 300 by 250.
        AdViewTargeting.setAdWidthHeight(300, 250);
        AdViewTargeting.setAdChinaView(0);
        interstitialManager = new AdInstlManager(activity, AppConfig.adViewKey);
        interstitialManager.setAdViewInterface(this);
        RT.screenAdAllowed = screenAdAllowed;
        RT.bannerAllowed = bannerAllowed;
        boolean appCount = PrefsStore.getInstance().readFlag("getAppCount");
        // First run reports the app count, and its callback continues with getStyleInfo; later
        // runs go straight to getStyleInfo.
        if (appCount) {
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

    public void onReceivedAd(int resCode, View localView) {

    }

    public void onReceivedAdFailed(String paramString) {

    }

    /**
     * Marks the restart so AdStatusCallback does not schedule another ad refresh for this round.
     */
    public void onRestart() {
        restarted = true;
        getStyleInfo();
    }

    public void onResume() {
        MobclickAgent.onResume(activity);
    }

    public void showBanner() {
        if (bannerPosition.equals("0"))
          BannerAd.getInstance().showAtTop(true);
        else
          BannerAd.getInstance().showAtTop(false);
    }
}
