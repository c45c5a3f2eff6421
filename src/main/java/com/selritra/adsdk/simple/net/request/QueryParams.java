package com.selritra.adsdk.simple.net.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A JSON object whose entries can be written out as a URL query string.
 */
public final class QueryParams extends JSONObject
{
	public final String toQueryString()
	{
		Iterator localIterator = keys();
		StringBuilder localStringBuilder = new StringBuilder();
		while (localIterator.hasNext())
		{
			String str1 = (String) localIterator.next();
			String str2 = optString(str1);
			// optString returns "" for a missing key, so every key is written, even one with an
			// empty value.
			if (str2 != null)
			{
				if (localStringBuilder.length() > 0)
					localStringBuilder.append("&");
				localStringBuilder.append(str1);
				localStringBuilder.append("=");
				try
				{
					// Only values are URL-encoded; keys are appended as they are.
					localStringBuilder.append(URLEncoder.encode(str2, "utf-8"));
				} catch (UnsupportedEncodingException localUnsupportedEncodingException)
				{
				}
			}
		}
		return localStringBuilder.toString();
	}
}
