/*
 * Runs the ad SDK as death starts it, against AdServerStandIn on loopback. The tests check the
 * requests sent, how the server's answers decide which ads show, the banner's timing and position,
 * the umeng events and PrefsStore's staged flags. Every test first waits in chainDone until the
 * startup chain leaves message 1 pending on RT.handler. rerun() clears that message and calls
 * onCreate again, and asked() lists the server's recorded paths in order. Server answers live in
 * system properties until reset(), so a test that changes them must set each value it relies on.
 */
package com.selritra.adsdk.simple.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;

import adserver.AdServerStandIn;

import com.cq.death.AppTestBase;
import com.selritra.adsdk.simple.ui.banner.BannerAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The ad SDK as death starts it, against the ad-server stand-in. */
public class AdSdkTest extends AppTestBase {
	/** Lets the chain that death started run out: its ad refresh is then due in 3 s. */
	@Before
	public void chainDone() throws Exception {
		// Polls, because the chain's requests are answered on other threads and not on the test's
		// looper.
		assertTrue(waitFor(() -> RT.handler.hasMessages(1)));
	}

	/** The stand-in's paths asked, "/sdk/style?..." as "style". */
	private static List<String> asked() {
		List<String> paths = new ArrayList<String>();
		for (String s : AdServerStandIn.asked())
			paths.add(s.substring(5, s.indexOf('?')));
		return paths;
	}

	/** A later run of RT.onCreate, up to its scheduled refresh. */
	private static void rerun() throws Exception {
		// Removing the pending message first means the wait below can only be satisfied by the new
		// chain.
		RT.handler.removeMessages(1);
		RT.ins().onCreate(true, true);
		assertTrue(waitFor(() -> RT.handler.hasMessages(1)));
	}

	private static boolean rule(int verb) {
		return ((RelativeLayout.LayoutParams) BannerAd.adViewLayout.getLayoutParams()).getRules()[verb] != 0;
	}

	@Test
	public void firstRunCountsTheAppThenLaterRunsStartAtTheStyle() throws Exception {
		// The first run also counts the app, then asks for the style and the ad status, in that
		// order.
		assertEquals(Arrays.asList("appcount", "style", "adstatus"), asked());
		// The style request carries the SDK version and channel code, URL-encoded: %3A is ':' and
		// %2C is ','.
		assertTrue(AdServerStandIn.asked().get(1)
				.contains("AppInfo=sdkVersion%3AMFAD_1.0.0.00_A_CN%2CchannelCode%3A10000%2C"));
		assertTrue(logged("AdView", "AdInstlManager death_adview_key"));
		// The getAppCount flag reads false once the count has been sent, which is why the rerun
		// below starts at the style.
		assertFalse(PrefsStore.getInstance().readFlag("getAppCount"));
		AdServerStandIn.reset();
		rerun();
		assertEquals(Arrays.asList("style", "adstatus"), asked());
	}

	@Test
	public void styleAndStatusSwitchesLeaveOutTheirAds() throws Exception {
		// style, insertstatus, bannerstatus; then whether the interstitial and the banner show
		int[][] cases = { { 3, 1, 1, 0, 0 }, { 1, 0, 1, 0, 1 }, { 1, 1, 0, 1, 0 } };
		// Style 3 shows neither ad, insertstatus 0 drops only the interstitial, and bannerstatus 0
		// drops only the banner.
		for (int[] c : cases) {
			AdServerStandIn.set("style", c[0]);
			AdServerStandIn.set("insertstatus", c[1]);
			AdServerStandIn.set("bannerstatus", c[2]);
			// Each case sets all three answers, so values left over from the previous case do not
			// matter.
			rerun();
			ShadowLog.clear();
			// 13 s covers the 3 s refresh delay plus the banner's 10 s attach delay.
			runFor(13000);
			assertEquals(c[3] == 1, logged("AdView", "requestAndshow"));
			assertEquals(c[4] == 1, logged("AdView", "banner display"));
		}
	}

	@Test
	public void bannerAttachesTenSecondsAfterItIsBuiltAndAdsReportEvents() throws Exception {
		// The refresh due at 3 s shows the interstitial and builds the banner.
		runFor(3000);
		assertTrue(logged("umeng", "onEvent ShowScreenAD"));
		RT.ins().onClickAd(); // the interstitial's click, as the ad network reports it
		assertTrue(logged("umeng", "onEvent ClickScreenAD"));
		assertTrue(rule(RelativeLayout.ALIGN_PARENT_TOP)); // td's bannerPosition 0
		// The banner was built at the 3 s mark, so after 9999 ms it is still detached and one more
		// millisecond attaches it.
		runFor(9999);
		assertNull(BannerAd.bannerView.getParent());
		runFor(1);
		assertNotNull(BannerAd.bannerView.getParent());
		assertTrue(logged("umeng", "onEvent ShowBannerAD"));
		BannerAd.adViewLayout.performClick();
		assertTrue(logged("umeng", "onEvent ClickBannerAD"));
		// With position "1", the next banner aligns to the parent's bottom instead of its top.
		RT.bannerPosition = "1";
		RT.ins().showBanner();
		View bottom = BannerAd.bannerView;
		assertTrue(rule(RelativeLayout.ALIGN_PARENT_BOTTOM) && !rule(RelativeLayout.ALIGN_PARENT_TOP));
		// Each showBanner builds a new banner with its own delayed attach; after 10 s both the
		// earlier bottom banner and this one are attached.
		RT.ins().showBanner(); // another within the 10 s: each banner is attached once
		runFor(10000);
		assertNotNull(bottom.getParent());
		assertNotNull(BannerAd.bannerView.getParent());
	}

	@Test
	public void restartAsksTheStyleAgainWithoutANewRefresh() throws Exception {
		runFor(3000);
		AdServerStandIn.reset();
		// Stopping passes onPause to umeng. Restarting then asks the server for the style and ad
		// status again.
		controller.pause().stop();
		assertTrue(logged("umeng", "onResume") && logged("umeng", "onPause"));
		controller.restart().start().resume();
		assertTrue(waitFor(() -> !RT.restarted));
		assertEquals(Arrays.asList("style", "adstatus"), asked());
		// Unlike a chain started by onCreate, the restart leaves no refresh message pending.
		assertFalse(RT.handler.hasMessages(1));
	}

	@Test
	public void userInfoSetsThePoints() throws Exception {
		AdServerStandIn.set("point", 42);
		// The points arrive from /sdk/userinfo on another thread, so the test waits for them
		// instead of asserting at once.
		RT.getUserInfo();
		assertTrue(waitFor(() -> "42".equals(UserInfo.userPoints)));
	}

	@Test
	public void withoutNetworkNothingIsSentAndTheChainStops() throws Exception {
		AdServerStandIn.reset();
		RT.handler.removeMessages(1);
		// With networkState set to 1, onCreate sends nothing. The finally block puts 0 back so
		// later tests in the same sandbox are unaffected.
		DeviceInfo.networkState = 1;
		try {
			RT.ins().onCreate(true, true);
			Thread.sleep(200); // time a request would take to reach the stand-in
			idle();
		} finally {
			DeviceInfo.networkState = 0;
		}
		// Nothing reached the server and no refresh was scheduled, so the chain stops before its
		// first request.
		assertTrue(asked().isEmpty());
		assertFalse(RT.handler.hasMessages(1));
	}

	@Test
	public void startEventCarriesChannelEmbedAndPhoneIdentityOnce() {
		// Grants the permission and sets both phone ids so the start event can include the phone's
		// identity.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSubscriberId("440101234567890");
		ShadowLog.clear();
		// Clearing initialized lets init run again. The second call straight after must do
		// nothing, so SDKStart is sent exactly once.
		RT.initialized = false;
		RT.ins().init(activity);
		RT.ins().init(activity);
		assertEquals(1, ShadowLog.getLogsForTag("umeng").stream()
				.filter(i -> i.msg.startsWith("onEvent SDKStart")).count());
		assertTrue(logged("umeng", "onEvent SDKStart {Channel=10000, Embed=selritra,"
				+ " IMEI=356938035643809, IMSI=440101234567890}"));
		assertTrue(logged("umeng", "setAppkey death_umeng_key"));
		// The device id also becomes the user id.
		assertEquals("356938035643809", UserInfo.userId);
	}

	@Test
	public void prefsFlagsAreStagedUntilCommit() {
		PrefsStore p = PrefsStore.getInstance();
		// Flags read true until disabled, and disableFlag only stages the change. x still reads
		// true until commit writes both flags, after which both read false. commit returns true
		// when it wrote staged changes and false when there was nothing to write.
		assertTrue(p.readFlag("x") && p.disableFlag("x") && p.disableFlag("y"));
		assertTrue(p.readFlag("x"));
		assertTrue(p.commit());
		assertFalse(p.readFlag("x") || p.readFlag("y"));
		assertFalse(p.commit());
	}
}
