package com.selritra.adsdk.simple.util.crypto;

import java.security.MessageDigest;

public final class Md5Util
{
	public static final String[] HEX_DIGITS =
	{ "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Returns the 32-character lowercase hex MD5 of the bytes, or null if the digest fails.
	 */
	public static String md5(byte[] arg_0)
	{
		try
		{
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(arg_0);
			arg_0 = localMessageDigest.digest();
			StringBuilder localStringBuilder = new StringBuilder();
			for (int i = 0; i < arg_0.length; i++)
			{
				String str = Integer.toHexString(arg_0[i] & 0xFF);
				// Pads single-digit bytes, so 0x0a becomes "0a" and the output is always two
				// characters per byte.
				if (str.length() == 1)
					localStringBuilder.append('0');
				localStringBuilder.append(str);
			}
			return localStringBuilder.toString();
		} catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return null;
	}
}
