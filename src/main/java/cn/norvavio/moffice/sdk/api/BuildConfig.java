package cn.norvavio.moffice.sdk.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.norvavio.moffice.sdk.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int sdkVersionCode = 101;
  public static final String sdkVersionName = "1.0.1";
  public static final String wpsPackageName = "";
}
