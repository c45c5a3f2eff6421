package com.selritra.adsdk.simple.util.crypto;

public final class HexCodec
{
	/**
	 * Turns hex text into bytes, two characters per byte; null or empty input gives null.
	 */
	public static byte[] hexToBytes(String arg_0)
	{
		if ((arg_0 == null) || (arg_0.equals("")))
			return null;
		arg_0 = arg_0.toUpperCase();
		// An odd trailing character is dropped: "ABC" gives one byte.
		int i = arg_0.length() / 2;
		char[] arrayOfChar = arg_0.toCharArray();
		byte[] arrayOfByte = new byte[i];
		for (int j = 0; j < i; j++)
		{
			int k = j * 2;
			// Characters outside 0-9/A-F give indexOf -1, which turns the whole byte into 0xFF.
			arrayOfByte[j] = (byte) ((byte) ("0123456789ABCDEF"
					.indexOf(arrayOfChar[k]) << 4) | (byte) "0123456789ABCDEF"
					.indexOf(arrayOfChar[(k + 1)]));
		}
		return arrayOfByte;
	}
}
