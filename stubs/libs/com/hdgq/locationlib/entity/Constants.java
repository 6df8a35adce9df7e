// Stand-in for the national freight-platform location SDK (com.hdgq.locationlib, not served here):
// the name of the platform environment an app authorizes against.
package com.hdgq.locationlib.entity;

public class Constants {

    public static final String ENVIRONMENT_RELEASE = "release";
}
