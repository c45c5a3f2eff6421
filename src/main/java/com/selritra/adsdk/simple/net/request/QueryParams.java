/*
 * A JSONObject that renders its entries as a URL query string.
 */
package com.selritra.adsdk.simple.net.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public final class QueryParams extends JSONObject
{
	public final String toQueryString()
	{
		Iterator<String> keys = keys();
		StringBuilder query = new StringBuilder();
		while (keys.hasNext())
		{
			String key = keys.next();
			// Non-string values go through their text form, so a stored SdkInfo is sent as its
			// toString text. Values are URL-encoded, so {"appid":"a b"} yields "appid=a+b".
			String value = optString(key);
			if (value != null)
			{
				if (query.length() > 0)
					query.append("&");
				query.append(key);
				query.append("=");
				try
				{
					query.append(URLEncoder.encode(value, "utf-8"));
				} catch (UnsupportedEncodingException e)
				{
				}
			}
		}
		return query.toString();
	}
}
