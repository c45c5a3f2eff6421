/*
 * Receives Konect SDK events: a launch from a tapped push notification, the end of an in-app ad
 * request, and the showing and closing of an in-app ad. Each handler only writes a debug log line
 * under the tag KonectNotificationCallback. deathApplication passes an instance to the SDK at
 * startup.
 */
package com.cq.death;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class NotificationsCallback implements IKonectNotificationsCallback{

	//プッシュ通知のタップイベントを受け取った時
	@Override
	public void onLaunchFromNotification(String nid, String sci, JSONObject extra) {
		// プッシュ通知から起動しました
		Log.d("KonectNotificationCallback", "プッシュ通知から起動しました");
	}

	//アプリ内広告のリクエストが完了した時
	@Override
	public void onCompleteAdRequest(String scene, boolean result) {
		// The scene and result arguments are not included in the log line, so every request logs
		// the same text.
		Log.d("KonectNotificationCallback","\u3053\u3053\u3067\ufffd?\ufffd\ufffd\u30ea\u30af\u30a8\u30b9\u30c8\ufffd?\u6210\u5426\u3092\u53d7\u3051\u53d6\u308b\u4e8b\u304c\u51fa\u6765\u307e\ufffd?");
	}

	//アプリ内広告が閉じたイベント
	@Override
	public void onCloseAd(String scene, String reason) {
		Log.d("KonectNotificationCallback","\u3053\u3053\u3067\ufffd?\ufffd\ufffd\u304c\u9589\u3058\u305f\u30a4\u30d9\u30f3\u30c8\u3092\u53d7\u3051\u53d6\u308b\u4e8b\u304c\u51fa\u6765\u307e\ufffd?");
	}

	//アプリ内広告が開いたイベント
	@Override
	public void onShowAd(String scene) {
		Log.d("KonectNotificationCallback","\u3053\u3053\u3067\ufffd?\ufffd\ufffd\u304c\u958b\ufffd?\ufffd\ufffd\u30a4\u30d9\u30f3\u30c8\u3092\u53d7\u3051\u53d6\u308b\u4e8b\u304c\u51fa\u6765\u307e\ufffd?");
	}
}
