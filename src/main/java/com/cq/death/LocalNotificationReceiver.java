/*
 * Reads the notification id and message from the broadcast, builds a notification with the app's
 * icon and label whose tap opens death, and posts it under that id.
 */
package com.cq.death;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * Posts the notification that death.setLocalNotification scheduled: the message under its tag,
 * titled with the app's name; a tap opens death.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without the id posts under 0, so such notifications replace one another.
		int id = intent.getIntExtra("notification_id", 0);
		ApplicationInfo app = context.getApplicationInfo();

		Intent open = new Intent(context, death.class);
		// The id is also the PendingIntent's request code, so each id keeps its own tap intent,
		// which FLAG_UPDATE_CURRENT refreshes.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(app.icon)
				.setContentTitle(app.loadLabel(context.getPackageManager()))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, notification);
	}
}
