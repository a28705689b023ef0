package org.zalremex.colourfulshapeslw_lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
