/*
 * Checks the app's start: the Application class, Konect setup, a content view holding the game's
 * view plus eleven ad layers, and the conversion and ad calls made at start.
 */
package com.cq.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
	@Test
	public void appStartsWithKonectAndAdLayers() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof deathApplication);
		// Konect is initialized with the app's package name, then notifications are set up.
		assertTrue(logged("Konect", "initialize com.cq.death"));
		assertTrue(logged("Konect", "setupNotifications"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The game's view, then the ad layers over it.
		assertEquals(12, content.getChildCount());
		assertTrue(logged("CATS", "sendConversion"));
		assertTrue(logged("imobile", "start YOUR_IMOBILE_SPOT_ID2"));
	}
}
