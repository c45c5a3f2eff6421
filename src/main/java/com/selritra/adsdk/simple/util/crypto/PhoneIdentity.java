package com.selritra.adsdk.simple.util.crypto;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.selritra.adsdk.simple.runtime.DeviceInfo;

public final class PhoneIdentity
{
	public static String deviceId = "";
	static int[] pairBuffer = new int[2];

	/**
	 * Fills DeviceInfo.imei and imsi; null context leaves them unchanged, and any error is only
	 * logged.
	 */
	public static void readPhoneIdentity(Context arg_0)
	{
		try
		{
			if (arg_0 != null)
			{
				TelephonyManager localTelephonyManager = (TelephonyManager) arg_0
						.getApplicationContext().getSystemService("phone");
				String str1 = null;
				String str2 = null;
				// Without READ_PHONE_STATE both identifiers stay null and end up stored as empty
				// strings.
				if (arg_0
						.getApplicationContext()
						.checkCallingOrSelfPermission(
								"android.permission.READ_PHONE_STATE") == 0)
				{
					str1 = localTelephonyManager.getDeviceId();
					str2 = localTelephonyManager.getSubscriberId();
				}
				DeviceInfo.imei = (str1 == null ? "" : str1);
				DeviceInfo.imsi = (str2 == null ? "" : str2);
			}
		} catch (Throwable localThrowable)
		{
			localThrowable.printStackTrace();
		}
	}
}
