package com.jaltetix.caidai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaltetix.caidai11";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "\u5e94\u7528\u5b9d";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}
