package com.zaltalor.guideview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltalor.guideview";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "aurora";
  public static final String buildFlavor = "aurora";
}
