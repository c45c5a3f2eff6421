package com.android.vending.billing;

import android.app.Application;

/** Stand-in for the Play Store's billing service (placeholder; [B] writes it). */
public final class PlayStoreStandIn {
	public static void install(Application application) {
	}
}
