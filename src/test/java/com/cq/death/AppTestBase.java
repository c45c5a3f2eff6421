package com.cq.death;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adserver.AdServerStandIn;

import com.android.vending.billing.PlayStoreStandIn;
import com.selritra.adsdk.simple.runtime.PrefsStore;
import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.ui.banner.BannerAd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does (deathApplication, then death through create, start and resume)
 * with the ad-server and billing stand-ins in place. The game's two native callbacks are shadowed
 * so that a test sees what the game receives, and the log shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.ShadowDeath.class)
public abstract class AppTestBase {
	protected ActivityController<death> controller;
	protected death activity;

	@Implements(death.class)
	public static class ShadowDeath extends ShadowActivity {
		public static final List<Integer> sns = new ArrayList<Integer>();
		public static final List<Integer> purchases = new ArrayList<Integer>();

		@Implementation
		protected static void snsCallback(int result) {
			Log.d("game", "snsCallback " + result);
			onGLThread();
			sns.add(result);
		}

		@Implementation
		protected static void inAppPurchaseCallback(int result) {
			Log.d("game", "inAppPurchaseCallback " + result);
			onGLThread();
			purchases.add(result);
		}

		/** The game's code runs on its GL thread, which the engine's stand-in runs in place. */
		private static void onGLThread() {
			// Passes only when a runOnGLThread frame is on the stack.
			for (StackTraceElement e : new Throwable().getStackTrace())
				if (e.getMethodName().contains("runOnGLThread"))
					return;
			throw new IllegalStateException("the game was called off its GL thread");
		}
	}

	@Before
	public void startApp() throws Exception {
		resetStatics();
		installStandIns();
		controller = Robolectric.buildActivity(death.class).setup();
		activity = controller.get();
		idle();
	}

	/** The ad server on loopback and the Play Store's billing service on the device. */
	static void installStandIns() {
		AdServerStandIn.start();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				PlayStoreStandIn.bindIntent(), PlayStoreStandIn.COMPONENT, PlayStoreStandIn.start(RuntimeEnvironment.getApplication()));
	}

	/** The user leaves the Play Store's purchase screen for sku as the stand-in says. */
	protected void endPurchaseScreen(String sku) {
		Instrumentation.ActivityResult r = PlayStoreStandIn.current().purchaseScreenResult(sku);
		// The last intent sender's request code is used, so the result goes back to the flow that
		// started it.
		shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode,
				r.getResultCode(), r.getResultData());
	}

	/** Runs what is due on the main looper now. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves the main looper's clock on, running what falls due. */
	protected static void runFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** Idles the main looper until the condition holds, for work that other threads post back. */
	protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// Gives up after 5 s, polling every 10 ms.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.call())
				return true;
			// Lets the worker threads run before idling again.
			Thread.sleep(10);
		}
		return false;
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/** The app keeps its state in statics, which outlive a test in Robolectric's sandbox. */
	private static void resetStatics() throws Exception {
		for (Field f : death.class.getDeclaredFields()) {
			int m = f.getModifiers();
			// Robolectric drops final from the fields of an instrumented class: constants are strings.
			if (Modifier.isStatic(m) && !f.getType().isPrimitive() && f.getType() != String.class
					&& f.getType() != Handler.class) {
				f.setAccessible(true);
				f.set(null, null);
			}
		}
		ShadowDeath.sns.clear();
		ShadowDeath.purchases.clear();
		// Setting the singletons to null makes the next start build them anew.
		setStatic(RT.class, "instance", null);
		setStatic(PrefsStore.class, "instance", null);
		RT.initialized = false;
		RT.restarted = false;
		// The three ad switches start on in every test.
		RT.insertAdEnabled = RT.bannerAdEnabled = RT.screenAdStyleEnabled = true;
		BannerAd.instance = null;
		AdServerStandIn.reset();
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}
}
