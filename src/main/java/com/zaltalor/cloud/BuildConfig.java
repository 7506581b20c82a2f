package com.zaltalor.cloud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltalor.cloud";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "aurora";
  // Fields from product flavor: aurora
  public static final String buildFlavor = "aurora";
}
