package com.basics.core.config;

/**
 * Process-wide switches read at startup.
 */
public class GlobalConfig {
    /** True when the server's check switch is off. */
    public static volatile boolean switchClosed;
}
