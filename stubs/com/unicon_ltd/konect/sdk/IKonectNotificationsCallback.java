package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

/** Stand-in for the Konect notifications SDK's callback interface, as the app implements it. */
public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String nid, String sci, JSONObject extra);

	void onCompleteAdRequest(String scene, boolean result);

	void onCloseAd(String scene, String reason);

	void onShowAd(String scene);
}
