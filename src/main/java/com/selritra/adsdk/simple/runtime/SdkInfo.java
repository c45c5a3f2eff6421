package com.selritra.adsdk.simple.runtime;

/**
 * Static SDK identity sent with requests and analytics; channelCode and embedPlatform may be
 * replaced from the "td" asset.
 */
public final class SdkInfo
{
	public static String sdkVersion = "MFAD_1.0.0.00_A_CN";
	public static String channelCode = "10000";
	public static String countryCode = "CN";
	public static String embedPlatform = "selritra";

	static
	{
		try
		{
			// The country code is the last "_" part of the version, so "..._A_CN" gives "CN".
			String[] parts = sdkVersion.split("_");
			if (parts != null && parts.length > 0)
				countryCode = parts[parts.length - 1];
		} catch (Exception e)
		{
		}
	}

	/**
	 * Renders the four fields as comma-separated name:value pairs; requests send an SdkInfo
	 * through this text.
	 */
	@Override
	public String toString()
	{
		return "sdkVersion:" + sdkVersion + ",channelCode:" + channelCode + ",countryCode:"
				+ countryCode + ",embedPlatform:" + embedPlatform;
	}
}
