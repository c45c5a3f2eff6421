package com.selritra.adsdk.simple.net.request;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.selritra.adsdk.simple.stats.StatsAgent;

/**
 * Sends GET requests on a background thread and hands every result to its handler on the main
 * thread through a ResponseDispatcher: the body's bytes with code 0, or null with a non-zero code.
 */
public final class RequestManager
{
	/** Code for a request that was not sent because NetConfig reports no usable network. */
	static final int CODE_NO_NETWORK = -2;
	/** Code for a request that failed on the way (bad URL, connection, reading). */
	static final int CODE_IO_ERROR = -1;
	/**
	 * Applied to connecting and to reading alike, 15 s each.
	 */
	private static final int TIMEOUT_MS = 15000;

	public static boolean useCache = true;
	private static RequestManager instance;

	/**
	 * Cached pool: each request gets a thread at once, and idle threads are reused.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized RequestManager getInstance()
	{
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	/**
	 * Returns at once. Without a usable network nothing is sent and the handler gets
	 * CODE_NO_NETWORK; an HTTP status other than 200 comes back as that status.
	 */
	public void request(String url, QueryParams params, JsonResponseHandler handler)
	{
		final NetRequest req = new NetRequest(url, params, handler);
		NetworkStatus status = NetConfig.getNetworkStatus();
		// Checked on the calling thread, so a no-network result is posted without any thread being
		// used.
		if (status != NetworkStatus.NET_WORK_OK)
		{
			StatsAgent.log("RequestManager", "not sent (" + status + "): " + url);
			// Posted rather than called directly, so the handler never runs inside request().
			dispatch(req, null, CODE_NO_NETWORK);
			return;
		}
		executor.execute(new Runnable()
		{
			public void run()
			{
				send(req);
			}
		});
	}

	private void send(NetRequest req)
	{
		String address = req.fullUrl();
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			int http = conn.getResponseCode();
			if (http != HttpURLConnection.HTTP_OK)
			{
				StatsAgent.log("RequestManager", "HTTP " + http + ": " + address);
				// A non-200 status is passed on as the code itself, for example 404, with no body.
				dispatch(req, null, http);
				return;
			}
			byte[] body = readAll(conn.getInputStream());
			// The body is logged as UTF-8 text; it is passed on as raw bytes.
			StatsAgent.log("RequestManager", address + " -> " + new String(body, "utf-8"));
			dispatch(req, body, 0);
		} catch (Exception e)
		{
			StatsAgent.log("RequestManager", "failed: " + address + ": " + e);
			dispatch(req, null, CODE_IO_ERROR);
		} finally
		{
			// Disconnected on every path, error or not.
			if (conn != null)
				conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally
		{
			// Closed even when reading fails.
			in.close();
		}
	}

	private void dispatch(NetRequest req, byte[] body, int code)
	{
		mainHandler.post(new ResponseDispatcher(req, body, code, req.url, 0));
	}
}
