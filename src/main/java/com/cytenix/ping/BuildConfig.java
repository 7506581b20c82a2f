package com.cytenix.ping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.cytenix.ping";
  public static final String BUILD_TYPE = "prodRelease";
  // Field from product flavor: aurora
  public static final String FLAVOR = "aurora";
  public static final String buildFlavor = FLAVOR;
}
