package com.zaltalor.mobileprint;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = DEBUG && true;
  public static final String APPLICATION_ID = "com.aurora.mobileprint";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "aurora";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "1.1.61";
  public static final String API_URL = "api-cloudprint.vendor.example";
  public static final String buildFlavor = "aurora";
}
