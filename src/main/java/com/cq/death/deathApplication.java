/*
 * Sets up Konect push notifications when the application process is created, before any activity
 * runs. It first initializes the SDK with a NotificationsCallback, and only then calls
 * setupNotifications.
 */
package com.cq.death;

import android.app.Application;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

public class deathApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	    // 通知を受け取るためのコールバッククラスを生成します
		IKonectNotificationsCallback callback = new NotificationsCallback();
		// 初期化を行います
		KonectNotificationsAPI.initialize(this, callback);
		// プッシュ通知の設定を行います
		KonectNotificationsAPI.setupNotifications();
    }
}
