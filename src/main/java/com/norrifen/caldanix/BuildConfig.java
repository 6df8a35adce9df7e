package com.norrifen.caldanix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean RELEASE = false;
  public static final boolean LOG_DEBUG = true;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norrifen.caldanix";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 261;
  public static final String VERSION_NAME = "1.2.61";
}
