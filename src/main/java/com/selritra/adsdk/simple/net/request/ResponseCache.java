package com.selritra.adsdk.simple.net.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.util.crypto.Md5Util;

/**
 * Keeps raw responses as files under RT.cacheDir, each named by the MD5 of its key.
 */
final class ResponseCache
{
	private static ResponseCache instance;

	/**
	 * Makes sure the cache directory exists.
	 */
	private ResponseCache()
	{
		// mkdirs on a directory that already exists does nothing.
		new File(RT.cacheDir).mkdirs();
	}

	static synchronized ResponseCache getInstance()
	{
		if (instance == null)
			instance = new ResponseCache();
		return instance;
	}

	/**
	 * Writes the data over any earlier file for the key; the file's modified time is set to when it
	 * stops being valid (now plus cacheTime in milliseconds). A failed write is only logged.
	 */
	static void save(String key, byte[] data, long cacheTime)
	{
		// The file name is the MD5 of the key's bytes, so any key gives a fixed-length name.
		File file = new File(RT.cacheDir, Md5Util.md5(key.getBytes()));
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e)
		{
			e.printStackTrace();
			return;
		} finally
		{
			try
			{
				if (out != null)
					out.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// The modified time holds the expiry time: saved with cacheTime 60000, the file reads as
		// valid for one more minute.
		file.setLastModified(System.currentTimeMillis() + cacheTime);
	}
}
