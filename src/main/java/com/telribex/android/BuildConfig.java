package com.telribex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telribex.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.5.2";
  public static final int VERSION_CODE = 452;
  public static final boolean LOG_DEBUG = false;
  public static final String buglyAppId = "YOUR_BUGLY_APP_ID";
}
