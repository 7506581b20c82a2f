package com.zaltalor.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltalor.login";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "aurora";
  // Field from product flavor: aurora
  public static final String buildFlavor = "aurora";

}
