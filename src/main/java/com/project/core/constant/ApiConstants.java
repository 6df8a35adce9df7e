package com.project.core.constant;

/**
 * Keys of the server's app configuration that startup reads.
 */
public class ApiConstants {
    /** The check switch: "true" when the check is open. */
    public static final String SWITCH_CHECK = "switch_check";
}
