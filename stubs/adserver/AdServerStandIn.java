package adserver;

/** Stand-in for the ad SDK's server (placeholder; [C] writes it). */
public final class AdServerStandIn {
	public static void start() {
	}

	public static void reset() {
	}
}
