package com.cq.death;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in its host and makes the game's calls given in -Dcalls, for example
 * -Dcalls="showIconNend1;launchTwitter 'hello world' stage1 true". Not a test: run it with
 * -Dtest=StartDeath. It prints the view tree, the intents started and the log, and writes the
 * screen to target/death.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDeath extends AppTestBase {
	static {
		ShadowLog.stream = System.out;
	}

	@Test
	public void run() throws Exception {
		settle(15000);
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
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			System.out.println(intent);
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		File png = new File("target/death.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen " + png.getAbsolutePath());
	}

	/** Moves the main looper's clock on in steps, letting the request threads answer. */
	private static void settle(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 100) {
			runFor(100);
			Thread.sleep(10);
		}
	}

	private static void invoke(String call) throws Exception {
		List<String> words = new ArrayList<String>();
		Matcher m = Pattern.compile("'([^']*)'|\"([^\"]*)\"|(\\S+)").matcher(call);
		while (m.find())
			words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
		String name = words.remove(0);
		for (Method method : death.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(name) || types.length != words.size())
				continue;
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String w = words.get(i);
				args[i] = types[i] == int.class ? (Object) Integer.valueOf(w)
						: types[i] == boolean.class ? (Object) Boolean.valueOf(w) : w;
			}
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
