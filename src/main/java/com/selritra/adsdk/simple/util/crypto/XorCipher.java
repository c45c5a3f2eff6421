package com.selritra.adsdk.simple.util.crypto;

public final class XorCipher
{
	/**
	 * XORs each data byte with the UTF-8 key bytes, repeating the key; applying it twice with the
	 * same key gives the data back.
	 */
	public static byte[] xorWithKey(byte[] arg_0, String arg_1)
	{
		if ((arg_0 == null) || (arg_1 == null) || (arg_0.length == 0)
				|| (arg_1.length() == 0))
			return null;
		byte[] arrayOfByte = new byte[arg_0.length];
		try
		{
			byte[] localObject = arg_1.getBytes("utf-8");
			int i = arg_0.length;
			for (int j = 0; j < i; j++)
			{
				// With a 3-byte key, data byte 4 uses key byte 4 % 3 = 1.
				int k = j % localObject.length;
				arrayOfByte[j] = ((byte) (localObject[k] ^ arg_0[j]));
			}
		} catch (Exception localException)
		{
			return null;
		}
		return arrayOfByte;
	}
}
