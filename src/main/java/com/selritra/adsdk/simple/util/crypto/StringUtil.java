package com.selritra.adsdk.simple.util.crypto;

public final class StringUtil
{
	/**
	 * True for null or ""; blank text such as " " is not empty.
	 */
	public static boolean isEmpty(String s)
	{
		// Blank text such as " " counts as not empty.
		return (s == null) || (s.length() == 0);
	}
}
