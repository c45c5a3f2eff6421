package com.cq.death;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
