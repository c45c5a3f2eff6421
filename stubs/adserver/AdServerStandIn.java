package adserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's server, the one RT's four requests go to (ApiUrls, from the params of
 * assets/td, which point at this port on 127.0.0.1). A small HTTP server on loopback that answers
 * as RT's callbacks read the answers:
 *
 * <pre>
 * /sdk/appcount  needs appid  {"code":0,"data":{}}
 * /sdk/style     needs id     {"code":0,"data":{"style":1}}
 * /sdk/adstatus  needs appid  {"code":0,"data":{"insertstatus":1,"bannerstatus":1}}
 * /sdk/userinfo  needs id     {"code":0,"data":{"point":0}}
 * </pre>
 *
 * A request without its id parameter (an empty value counts as given) gets {"code":1}; other
 * paths get HTTP 404. The four values are defaults that set() changes and reset() restores; it
 * decides nothing else. Each request's path and query are recorded in order (asked()).
 *
 * Robolectric loads this class once in each sandbox's class loader, while the port exists once in
 * the JVM, so the server's state lives in system properties, which every sandbox shares.
 */
public final class AdServerStandIn {
	/** Must match the port in assets/td's params. */
	public static final int PORT = 18610;
	private static final String P = "adserver.standin.";
	private static final String[] NAMES = { "style", "insertstatus", "bannerstatus", "point" };
	private static final int[] DEFAULTS = { 1, 1, 1, 0 };
	/** How long start() waits for the port while another JVM (another test run) holds it. */
	private static final long PORT_WAIT_MS = 60000;

	/**
	 * Starts the server once per JVM; later calls, from any sandbox, return at once. A port that
	 * stays busy is only logged: requests then reach whichever server holds it.
	 */
	public static void start() {
		synchronized (System.getProperties()) {
			if (System.getProperty(P + "started") != null)
				return;
			System.setProperty(P + "started", "true");
			long end = System.currentTimeMillis() + PORT_WAIT_MS;
			while (true) {
				try {
					HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
					server.createContext("/", new HttpHandler() {
						public void handle(HttpExchange exchange) throws IOException {
							answer(exchange);
						}
					});
					server.start();
					Log.d("AdServer", "listening on 127.0.0.1:" + PORT);
					return;
				} catch (BindException busy) {
					if (System.currentTimeMillis() > end) {
						Log.w("AdServer", "port " + PORT + " stays busy; not started");
						return;
					}
					sleep(250);
				} catch (IOException e) {
					Log.w("AdServer", "not started", e);
					return;
				}
			}
		}
	}

	/** Restores the default answers and forgets the requests asked. */
	public static void reset() {
		synchronized (System.getProperties()) {
			for (String name : NAMES)
				System.clearProperty(P + name);
			System.clearProperty(P + "asked");
		}
	}

	/** Sets one answer: "style", "insertstatus", "bannerstatus" or "point". */
	public static void set(String name, int value) {
		System.setProperty(P + name, String.valueOf(value));
	}

	/** The requests asked since the last reset, each "path?query", oldest first. */
	public static List<String> asked() {
		String all = System.getProperty(P + "asked", "");
		return all.isEmpty() ? new ArrayList<String>()
				: new ArrayList<String>(Arrays.asList(all.split("\n")));
	}

	private static int get(String name) {
		return Integer.getInteger(P + name, DEFAULTS[Arrays.asList(NAMES).indexOf(name)]);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		synchronized (System.getProperties()) {
			String all = System.getProperty(P + "asked", "");
			System.setProperty(P + "asked", (all.isEmpty() ? "" : all + "\n") + path + "?"
					+ (query == null ? "" : query));
		}
		String need;
		String data;
		if (path.equals("/sdk/appcount")) {
			need = "appid";
			data = "";
		} else if (path.equals("/sdk/style")) {
			need = "id";
			data = "\"style\":" + get("style");
		} else if (path.equals("/sdk/adstatus")) {
			need = "appid";
			data = "\"insertstatus\":" + get("insertstatus") + ",\"bannerstatus\":" + get("bannerstatus");
		} else if (path.equals("/sdk/userinfo")) {
			need = "id";
			data = "\"point\":" + get("point");
		} else {
			Log.d("AdServer", path + " -> 404");
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String body = has(query, need) ? "{\"code\":0,\"data\":{" + data + "}}"
				: "{\"code\":1,\"message\":\"no " + need + "\"}";
		Log.d("AdServer", path + " -> " + body);
		byte[] bytes = body.getBytes("utf-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static boolean has(String query, String name) {
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.equals(name) || pair.startsWith(name + "="))
					return true;
		return false;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
