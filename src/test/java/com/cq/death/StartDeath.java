package com.cq.death;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.PlayStoreStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in its host and makes the game's calls given in -Dcalls, for example
 * -Dcalls="showIconNend1;launchTwitter 'hello world' stage1 true". Not a test: run it with
 * -Dtest=StartDeath. It plays the device's part: the app's own activities that death started run,
 * their results and the purchase screen's go back to death, and alarms fire on the looper's clock.
 * It prints the log from the app's start, what the game receives, the notifications posted, the
 * view tree and the intents started, and writes the screen to target/death.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDeath extends AppTestBase {
	private final Map<Integer, Notification> posted = new HashMap<Integer, Notification>();

	@Test
	public void run() throws Exception {
		// What was logged before this point, from deathApplication on; the rest as it comes.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println("??VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg);
		// From here logs print as they come, so nothing printed above repeats.
		ShadowLog.stream = System.out;
		// Alarms then fire by themselves when the looper's clock passes their time.
		ShadowAlarmManager.setAutoSchedule(true);
		settle(15000);
		// An unset or empty property gives no calls, and blank entries between ';' are skipped.
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.trim().isEmpty())
				continue;
			System.out.println("== call " + call.trim());
			invoke(call.trim());
			settle(2000);
		}
		System.out.println("== views");
		print(activity.getWindow().getDecorView(), "");
		System.out.println("== intents started");
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
			System.out.println(intent);
		// Intents started from the application context are kept apart from the activity's.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			System.out.println(intent);
		View root = activity.getWindow().getDecorView();
		// Needs a laid-out decor view: createBitmap throws on a width or height of 0.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		File png = new File("target/death.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen " + png.getAbsolutePath());
	}

	/**
	 * Moves the main looper's clock on in steps, letting the request threads answer, and does the
	 * device's part at each step.
	 */
	private void settle(long millis) throws Exception {
		// 100 ms steps, so the time is rounded up: 2000 ms gives 20 steps, and 150 ms gives 2.
		for (long t = 0; t < millis; t += 100) {
			runFor(100);
			// Real time for the request threads, which do not follow the looper's clock, to post
			// their answers.
			Thread.sleep(10);
			device();
		}
	}

	/**
	 * Runs the app's own activities that were started, handing each result back to death when
	 * death asked for one, ends the purchase screen as the Play Store stand-in says, and prints
	 * the notifications newly posted.
	 */
	private void device() throws Exception {
		List<IntentForResult> started = new ArrayList<IntentForResult>();
		IntentForResult next;
		while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null)
			started.add(0, next);
		for (IntentForResult s : started) {
			if (PlayStoreStandIn.COMPONENT.getPackageName().equals(s.intent.getPackage())) {
				endPurchaseScreen(s.intent.getStringExtra("sku"));
			} else if (s.intent.getComponent() != null
					&& s.intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				Class<? extends Activity> type = Class.forName(s.intent.getComponent().getClassName()).asSubclass(Activity.class);
				ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, s.intent).create();
				// A screen still open is left running. One that finished in onCreate sends its
				// result back, but only when death asked for one (request code -1 asks none).
				if (!screen.get().isFinishing())
					screen.start().resume();
				else if (s.requestCode >= 0)
					shadowOf(activity).callOnActivityResult(s.requestCode, shadowOf(screen.get()).getResultCode(),
							shadowOf(screen.get()).getResultIntent());
			}
		}
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification n : nm.getActiveNotifications()) {
			// put returns the notification held before. The same object means it was already
			// printed, while a new one under the same id prints again.
			if (posted.put(n.getId(), n.getNotification()) == n.getNotification())
				continue;
			System.out.println("== notification " + n.getId() + " "
					+ n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}

	private static void invoke(String call) throws Exception {
		List<String> words = new ArrayList<String>();
		// A word in single or double quotes loses its quotes, and other words end at whitespace.
		// For example, "launchTwitter 'hello world' stage1 true" gives four words.
		Matcher m = Pattern.compile("'([^']*)'|\"([^\"]*)\"|(\\S+)").matcher(call);
		while (m.find())
			words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
		String name = words.remove(0);
		// The first public method matching name and argument count wins. Overloads with equal
		// counts come in getMethods' unspecified order.
		for (Method method : death.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(name) || types.length != words.size())
				continue;
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String w = words.get(i);
				// A non-number for an int throws NumberFormatException. Anything but "true", in
				// any case, is false for a boolean, and other types get the string.
				args[i] = types[i] == int.class ? (Object) Integer.valueOf(w)
						: types[i] == boolean.class ? (Object) Boolean.valueOf(w) : w;
			}
			// The receiver is null, so only static methods can be called. An instance method
			// throws NullPointerException.
			method.invoke(null, args);
			return;
		}
		throw new IllegalArgumentException("no call " + name + " with " + words.size() + " arguments");
	}

	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(view.getId());
		String shown = view.getVisibility() == View.VISIBLE ? "visible"
				: view.getVisibility() == View.GONE ? "gone" : "invisible";
		System.out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x"
				+ view.getHeight() + " " + shown);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
