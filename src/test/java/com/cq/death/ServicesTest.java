/*
 * Tests death's calls into platform services: the back key's exit ad, browser URLs, Twitter and
 * Facebook sharing, local notifications, the web view, analytics, conversion tracking and push
 * launches. Each test calls a static method of death on the activity set up by AppTestBase. It
 * then checks the log lines, started intents, alarms, notifications or views that the call leaves.
 * Several of these effects appear only after idle() lets the looper run posted work.
 */
package com.cq.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cq.death.faceBook.FaceBookActivity;
import com.cq.death.twitter.TwitterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

public class ServicesTest extends AppTestBase {
	@Test
	public void backKeyShowsExitAdThenFinishes() {
		// The activity consumes the back key instead of finishing at once, and shows the exit ad
		// first.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(logged("imobile", "showAdForce YOUR_IMOBILE_SPOT_ID"));
		assertFalse(activity.isFinishing());
		// Finishing is posted rather than done in the key handler, so it happens only once the
		// looper runs.
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void urlsOpenInTheBrowser() {
		// The surrounding space and newline are trimmed before the view intent is started.
		death.launchUrl(" http://example.com/a \n");
		assertEquals("http://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());
		// Only the second argument is encoded and appended: the space becomes + and & becomes %26,
		// while the base URL stays as given.
		death.launchUrlEncording("http://example.com/?q=", "a b&c");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/?q=a+b%26c", view.getDataString());
	}

	@Test
	public void shareResultReachesTheGame() throws Exception {
		// Registers a Twitter app that accepts text/plain ACTION_SEND, so launchTwitter finds an
		// installed target.
		ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.Share");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(twitter);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(twitter, filter);

		// death starts TwitterActivity for a result. share() runs that activity, which starts a
		// send intent to the Twitter package with the message as text and the title as subject.
		death.launchTwitter("I cleared it", "Stage 3", true);
		share(TwitterActivity.class);
		Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.twitter.android", send.getPackage());
		assertEquals("I cleared it", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Stage 3", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Facebook is not installed.
		death.launchFacebook("I cleared it", "Stage 3", true);
		// With no Facebook app registered, FaceBookActivity finishes with a failing result. The
		// game therefore receives 0 for Twitter and then -1 for Facebook.
		share(FaceBookActivity.class);
		// Each result reaches the game on its GL thread: ShadowDeath refuses any other.
		assertEquals(Arrays.asList(0, -1), ShadowDeath.sns);

		// With false as the last argument, the screen is started without asking for a result, so
		// Robolectric records request code -1.
		death.launchFacebook("I cleared it", "Stage 3", false);
		assertEquals(-1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	/** Runs the share activity that death started and hands its result back to death. */
	private void share(Class<? extends Activity> type) {
		// Takes the next start made for a result and checks that it is the expected share screen.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		// create() alone is enough: the share screen must finish during onCreate, having set its
		// result.
		Activity share = Robolectric.buildActivity(type, started.intent).create().get();
		assertTrue(share.isFinishing());
		ShadowActivity result = shadowOf(share);
		// Hands that result back to death for the started intent, as the system does when a screen
		// started for a result finishes.
		shadowOf(activity).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
	}

	@Test
	public void localNotificationReplacesItsTagAndPosts() {
		// Both calls use id 7, so the second replaces the first's alarm: one alarm remains, due in
		// 3600 s rather than 60 s.
		death.setLocalNotification("first", 60, 7);
		death.setLocalNotification("Come back", 3600, 7);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The delay is given in seconds: 3600 * 1000 ms after the shadow clock's current time.
		assertEquals(ShadowSystem.currentTimeMillis() + 3600 * 1000, alarm.getTriggerAtMs());

		// The notification exists only after the alarm fires and the looper runs. It carries the
		// second message, the title death and the app icon, and it opens the activity.
		alarms.fireAlarm(alarm);
		idle();
		Notification posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("Come back", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("death", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(activity.getApplicationInfo().icon, posted.getSmallIcon().getResId());
		assertEquals(death.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void webViewIsBuiltOnceThenReloaded() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Counts the content layers first: the web view arrives as one new layer on top, whose
		// first child is a frame holding the WebView.
		int layers = content.getChildCount();
		death.showWebView1136("http://example.com/a");
		idle();
		ViewGroup frame = (ViewGroup) ((ViewGroup) content.getChildAt(layers)).getChildAt(0);
		WebView web = (WebView) frame.getChildAt(0);
		// Robolectric's screen is 470 px tall at density 1: 470 - 470 * 100 / 1136.
		assertEquals(428, frame.getLayoutParams().height);
		assertEquals("http://example.com/a", shadowOf(web).getLastLoadedUrl());

		// Closing only hides the WebView. The next show, of either size, reuses the same layer,
		// frame and WebView and keeps the frame height.
		death.closeWebWiew();
		idle();
		assertEquals(View.GONE, web.getVisibility());
		death.showWebView960("http://example.com/b");
		idle();
		// No second layer was added by the second show.
		assertEquals(layers + 1, content.getChildCount());
		assertEquals(428, frame.getLayoutParams().height);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("http://example.com/b", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void analyticsSendsPageAndEvents() {
		death.GATrackView("Title");
		// The hit is logged as a parameter map: the page title under &cd, with type appview.
		assertTrue(logged("GoogleAnalytics", "send {&cd=Title, &t=appview}"));
		death.GATrackEvent("stage", "clear", "3", 5);
		assertTrue(logged("GoogleAnalytics", "&ea=clear, &ec=stage, &el=3, &ev=5, &t=event}"));
		// A value of 0 leaves &ev out of the event, while the 5 above is sent.
		death.GATrackEvent("stage", "fail", "3", 0);
		assertTrue(logged("GoogleAnalytics", "&ea=fail, &ec=stage, &el=3, &t=event}"));
	}

	@Test
	public void catsSendsBothLtvPoints() {
		death.sendCATSLtv();
		// One call logs two sendLtvConversion lines, one for each value.
		assertTrue(logged("CATS", "sendLtvConversion 24"));
		assertTrue(logged("CATS", "sendLtvConversion 26"));
	}

	@Test
	public void konectEventsReachNotificationsCallback() {
		// A launch intent carrying the konect extras. Delivering it through pause, newIntent and
		// resume makes the callback log its push-launch line.
		Intent push = new Intent(activity, death.class).putExtra("konect_nid", "n1")
				.putExtra("konect_sci", "s1").putExtra("konect_extra", "{\"a\":1}");
		controller.pause().newIntent(push).resume();
		assertTrue(logged("KonectNotificationCallback", "プッシュ通知から起動しました"));

		// The interstitial request is posted, so its beginInterstitial line appears only after
		// idle().
		death.showAppBankFelloInterStitial();
		idle();
		assertTrue(logged("Konect", "beginInterstitial null"));
		// The push launch, then the interstitial requested, shown and closed.
		assertEquals(4, ShadowLog.getLogsForTag("KonectNotificationCallback").size());
	}
}
