/*
 * Copies the device IMEI and IMSI from TelephonyManager into DeviceInfo, but only when
 * READ_PHONE_STATE is granted. Without that permission, or when the platform returns null, each
 * becomes an empty string. Any throwable, such as a refusal from the telephony service, is logged
 * and leaves DeviceInfo as it was.
 */
package com.selritra.adsdk.simple.util.crypto;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.selritra.adsdk.simple.runtime.DeviceInfo;

public final class PhoneIdentity
{
	public static String deviceId = "";
	static int[] pairBuffer = new int[2];

	public static void readPhoneIdentity(Context context)
	{
		try
		{
			// A null context leaves DeviceInfo unchanged.
			if (context != null)
			{
				TelephonyManager telephony = (TelephonyManager) context
						.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
				String imei = null;
				String imsi = null;
				if (context
						.getApplicationContext()
						.checkCallingOrSelfPermission(
								Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
				{
					imei = telephony.getDeviceId();
					imsi = telephony.getSubscriberId();
				}
				DeviceInfo.imei = imei == null ? "" : imei;
				DeviceInfo.imsi = imsi == null ? "" : imsi;
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
}
