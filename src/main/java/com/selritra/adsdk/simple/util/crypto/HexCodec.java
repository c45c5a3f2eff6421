package com.selritra.adsdk.simple.util.crypto;

public final class HexCodec
{
	/**
	 * Turns hex text into bytes, two characters per byte; null or empty input gives null.
	 */
	public static byte[] hexToBytes(String hex)
	{
		if (hex == null || hex.equals(""))
			return null;
		hex = hex.toUpperCase();
		// An odd trailing character is dropped: "ABC" gives one byte.
		int byteCount = hex.length() / 2;
		char[] chars = hex.toCharArray();
		byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			// Characters outside 0-9/A-F give indexOf -1: as the second character it turns the whole
			// byte into 0xFF, as the first only the high half into F.
			bytes[i] = (byte) ("0123456789ABCDEF".indexOf(chars[i * 2]) << 4
					| "0123456789ABCDEF".indexOf(chars[i * 2 + 1]));
		}
		return bytes;
	}
}
