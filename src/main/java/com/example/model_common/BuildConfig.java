package com.example.model_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.example.model_common";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "aurora";
  public static final int versionCode = 533;
  public static final String versionName = "2.17.0";
  public static final String buildFlavor = "aurora";
  public static final boolean isDebugPrint = true;
  public static final boolean isBugLyLog = true;
}
