/*
 * Calls death's static show and hide methods by name through reflection, then reads death's
 * private view fields and Robolectric's log. The tests check that each ad view is built on first
 * show and reused across hide and show. They also check that each ad SDK logs a start, stop, pause
 * or resume once per call. Counts are taken before each step and compared after it, because the
 * log holds every line since setup.
 */
package com.cq.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** death's ad views, driven through the static methods the game calls. */
public class AdViewsTest extends AppTestBase {
	/**
	 * Invokes the static no-argument method, then idles the main looper so the views it posts
	 * exist before the assertions.
	 */
	static void call(String method) throws Exception {
		death.class.getMethod(method).invoke(null);
		idle();
	}

	/**
	 * Reads a private field of the running death; null means that view was never built.
	 */
	Object get(String name) throws Exception {
		Field f = death.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(activity);
	}

	/**
	 * Uses find rather than matches, so the pattern may hit anywhere in the message, and "^" and
	 * "$" anchor to the message's ends.
	 */
	static int count(String tag, String regex) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (Pattern.compile(regex).matcher(item.msg).find())
				n++;
		return n;
	}

	/**
	 * Converts dp to whole pixels, rounding to nearest; for example, 80dp at density 1.5 gives
	 * (int) 120.5, which is 120.
	 */
	int px(int dp) {
		return (int) (dp * activity.getResources().getDisplayMetrics().density + .5f);
	}

	@Test
	public void iconRowsAreBuiltOnceThenShownAndHidden() throws Exception {
		// methods, row field, log tag, started, stopped, views in rows 1-3
		String[][] families = {
				{ "IconGameFeat", "gfIcons", "GameFeat", "startIconAd", "stopIconAd", "134" },
				{ "IconNend", "nendIcons", "nend", "loadAd|resume ", "pause ", "134" },
				{ "IconImobile", "imIcons", "imobile", "^start YOUR_IMOBILE_ICON", "^stop ", "111" } };
		// The last column holds one digit per row giving its child count: "134" means row 1 holds
		// 1 view, row 2 holds 3 and row 3 holds 4.
		for (String[] f : families)
			for (int n = 1; n <= 3; n++) {
				// Log counts before this row, so the later checks count only this row's calls.
				int started = count(f[2], f[3]), stopped = count(f[2], f[4]);
				// Hiding a row that was never shown must not build it.
				call("hide" + f[0] + n);
				assertNull(get(f[1] + n));
				call("show" + f[0] + n);
				ViewGroup row = (ViewGroup) get(f[1] + n);
				assertTrue(row.isAttachedToWindow());
				// charAt(n - 1) - '0' turns the row's digit into the expected count.
				assertEquals(f[5].charAt(n - 1) - '0', row.getChildCount());
				// An i-mobile spot fills its row; the other rows hold square icons.
				ViewGroup.MarginLayoutParams size = (ViewGroup.MarginLayoutParams)
						(f[5].equals("111") ? row : row.getChildAt(0)).getLayoutParams();
				// For "111" (i-mobile) the row itself is measured, and for the other families its
				// first icon; rows 1 and 2 sit 12dp down and row 3 sits 100dp down.
				assertEquals(px(80), size.height);
				assertEquals(px(n == 3 ? 100 : 12), size.topMargin);
				assertEquals(started + 1, count(f[2], f[3]));

				// The second show must reuse the same row and start the SDK again, not build a new
				// row.
				call("hide" + f[0] + n);
				assertEquals(View.GONE, row.getVisibility());
				assertEquals(stopped + 1, count(f[2], f[4]));
				call("show" + f[0] + n);
				assertSame(row, get(f[1] + n));
				assertEquals(View.VISIBLE, row.getVisibility());
				assertEquals(started + 2, count(f[2], f[3]));
			}
	}

	@Test
	public void bannersShowAndHideAdMobPausedWithThemAndTheActivity() throws Exception {
		// Both banners exist from setup, so hide and show only toggle their visibility.
		for (String[] b : new String[][] { { "AdStir", "_adstirView" }, { "Admob", "_admobView" } }) {
			View banner = (View) get(b[1]);
			call("hide" + b[0]);
			assertEquals(View.GONE, banner.getVisibility());
			call("show" + b[0]);
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
		// AdMob loads once at setup; afterwards hideAdmob and the activity's pause each log a
		// pause, and showAdmob and resume each log a resume.
		assertEquals(1, count("AdMob", "loadAd"));
		int paused = count("AdMob", "pause"), resumed = count("AdMob", "resume");
		call("hideAdmob");
		assertEquals(paused + 1, count("AdMob", "pause"));
		call("showAdmob");
		assertEquals(resumed + 1, count("AdMob", "resume"));
		controller.pause();
		assertEquals(paused + 2, count("AdMob", "pause"));
		controller.resume();
		assertEquals(resumed + 2, count("AdMob", "resume"));
	}

	@Test
	public void aidIMobileSpotsAndAMoAdWall() throws Exception {
		call("showAid");
		assertTrue(logged("AID", "show"));
		call("showIMobile");
		// The trailing "$" keeps the first spot's id from also matching the second's, which
		// extends it.
		assertEquals(1, count("imobile", "showAd YOUR_IMOBILE_SPOT_ID$"));
		call("showIMobile02");
		assertEquals(1, count("imobile", "showAd YOUR_IMOBILE_SPOT_ID2$"));
		// The wall opens as a started activity rather than as a view.
		call("showAppliPromotionWall");
		assertEquals(AMoAdSdkWallActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Checks a lead button: it is built on first show, hidden and then reused, and its SDK draws
	 * it only once across both shows.
	 */
	void leadButton(String method, String field, String tag, String drawn) throws Exception {
		call("show" + method);
		View button = (View) get(field);
		assertTrue(button.isAttachedToWindow());
		call("hide" + method);
		assertEquals(View.GONE, button.getVisibility());
		call("show" + method);
		assertSame(button, get(field));
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(1, count(tag, drawn));
	}

	@Test
	public void leadButtonsAreBuiltOnceThenShownAndHidden() throws Exception {
		String[] triggers = { death.AMOAD_LEADFRAME_ID1, death.AMOAD_LEADFRAME_ID2,
				death.AMOAD_LEADFRAME_ID3, death.AMOAD_LEADFRAME_ID4 };
		String[] buttons = { death.AD_GAMEFEAT_LAED_BTN_CODE01, death.AD_GAMEFEAT_LAED_BTN_CODE02,
				death.AD_GAMEFEAT_LAED_BTN_CODE03, death.AD_GAMEFEAT_LAED_BTN_CODE04 };
		// Each of the four slots has an AMoAd frame and a GameFeat button, each with its own id.
		for (int n = 1; n <= 4; n++) {
			leadButton("AppliPromotionLeadButton0" + n, "_WebViewFrame" + n, "AMoAd",
					"showTrigger " + triggers[n - 1] + "$");
			leadButton("GameFeatLaedWallButton0" + n, "_gfButton" + n, "GameFeat",
					"drawGFButton " + buttons[n - 1] + "$");
		}
		((View) get("_gfButton4")).performClick();
		// Clicking the fourth GameFeat button opens the GameFeat wall.
		assertTrue(logged("GameFeat", "show wall"));
	}

	@Test
	public void randomLeadButtonShowsOneKindAndHidesBoth() throws Exception {
		call("showRandomLaedWallButton01");
		// XOR: exactly one of the two kinds is built for slot 1.
		assertTrue(get("_WebViewFrame1") == null ^ get("_gfButton1") == null);
		call("showAppliPromotionLeadButton01");
		call("showGameFeatLaedWallButton01");
		// The random hide hides both kinds, whichever one was picked.
		call("hideRandomLaedWallButton01");
		assertEquals(View.GONE, ((View) get("_WebViewFrame1")).getVisibility());
		assertEquals(View.GONE, ((View) get("_gfButton1")).getVisibility());
	}
}
