/*
 * Hashes bytes with MD5 and returns 32 lowercase hex characters, or null if hashing throws.
 */
package com.selritra.adsdk.simple.util.crypto;

import java.security.MessageDigest;

public final class Md5Util
{
	public static final String[] HEX_DIGITS =
	{ "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String md5(byte[] data)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data);
			byte[] digest = md.digest();
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < digest.length; i++)
			{
				// & 0xFF makes the byte unsigned, and a byte of 0x0a gives "a", so a leading 0
				// keeps two digits per byte.
				String str = Integer.toHexString(digest[i] & 0xFF);
				if (str.length() == 1)
					hex.append('0');
				hex.append(str);
			}
			return hex.toString();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
