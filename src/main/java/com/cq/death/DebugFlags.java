/*
 * Holds a compile-time false DEBUG flag, so code guarded by it never runs.
 */
package com.cq.death;

public final class DebugFlags {
	public static final boolean DEBUG = false;
}
