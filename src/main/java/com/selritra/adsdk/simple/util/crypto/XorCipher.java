/*
 * XORs each data byte with the UTF-8 key bytes, repeating the key as needed. With a 3-byte key,
 * the data byte at index 4 uses key byte 1. Applying the same key again restores the input, and
 * null or empty data or key returns null.
 */
package com.selritra.adsdk.simple.util.crypto;

public final class XorCipher
{
	public static byte[] xorWithKey(byte[] data, String key)
	{
		if (data == null || key == null || data.length == 0
				|| key.length() == 0)
			return null;
		byte[] result = new byte[data.length];
		try
		{
			byte[] keyBytes = key.getBytes("utf-8");
			for (int i = 0; i < data.length; i++)
			{
				result[i] = (byte) (keyBytes[i % keyBytes.length] ^ data[i]);
			}
		} catch (Exception e)
		{
			return null;
		}
		return result;
	}
}
