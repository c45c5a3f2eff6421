/*
 * Plain unit tests of the ad SDK's helpers, with no Android activity. They cover the JSON response
 * handler's rule for what it passes on, query-string encoding, MD5 hex, hex decoding and XOR with
 * a repeating key.
 */
package com.selritra.adsdk.simple;

import static org.junit.Assert.*;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;
import com.selritra.adsdk.simple.net.request.QueryParams;
import com.selritra.adsdk.simple.util.crypto.HexCodec;
import com.selritra.adsdk.simple.util.crypto.Md5Util;
import com.selritra.adsdk.simple.util.crypto.XorCipher;

import org.json.JSONObject;
import org.junit.Test;

/** The ad SDK's rules under its requests. */
public class UtilTest {
	/**
	 * Written by the anonymous handler and read right after handleResponse returns, so
	 * handleResponse must call handleJson before it returns.
	 */
	private String seen;

	/** What handleJson got: its code, and "+" for an object or "-" for null. */
	private String handle(Object body, int code) {
		new JsonResponseHandler() {
			public boolean handleJson(JSONObject json, int c) {
				seen = c + (json == null ? "-" : "+");
				return false;
			}
		}.handleResponse(body instanceof String ? ((String) body).getBytes() : body, code);
		return seen;
	}

	@Test
	public void jsonHandlerPassesAnObjectOnlyForCodeZero() {
		// Only code 0 in the body passes the object, and any other code comes with null. A missing
		// code or text that is not JSON gives -1. A null body keeps the HTTP code given (7), and a
		// body that is not bytes gives 0 with null.
		assertEquals("0+", handle("{\"code\":0,\"data\":{}}", 0));
		assertEquals("5-", handle("{\"code\":5}", 0));
		assertEquals("-1-", handle("{}", 0));
		assertEquals("-1-", handle("not json", 0));
		assertEquals("7-", handle(null, 7));
		assertEquals("0-", handle(new Object(), 0));
	}

	@Test
	public void queryStringEncodesValuesOnly() throws Exception {
		QueryParams p = new QueryParams();
		p.put("a b", "x y&z=é");
		p.put("n", 1);
		p.put("e", "");
		// Keys stay as given ("a b"), while values are form-encoded as UTF-8, so é becomes %C3%A9.
		// Pairs keep their insertion order, and the number and the empty value are kept.
		assertEquals("a b=x+y%26z%3D%C3%A9&n=1&e=", p.toQueryString());
	}

	@Test
	public void md5HexAndXorGiveKnownValues() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(new byte[0]));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc".getBytes()));
		// Either letter case decodes, and an odd trailing digit is dropped: "abc" gives the single
		// byte 0xab.
		assertArrayEquals(new byte[] { 0x0a, (byte) 0xff }, HexCodec.hexToBytes("0aFf"));
		assertArrayEquals(new byte[] { (byte) 0xab }, HexCodec.hexToBytes("abc"));
		assertArrayEquals(new byte[] { (byte) 0xff }, HexCodec.hexToBytes("zz"));
		assertNull(HexCodec.hexToBytes(""));
		// The key's bytes, 97 and 98, repeat over the input: 1^97=96, 2^98=96, 3^97=98 and
		// 4^98=102. Applying the same key again restores the input.
		byte[] x = XorCipher.xorWithKey(new byte[] { 1, 2, 3, 4 }, "ab");
		assertArrayEquals(new byte[] { 96, 96, 98, 102 }, x);
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, XorCipher.xorWithKey(x, "ab"));
		assertNull(XorCipher.xorWithKey(x, ""));
	}
}
