package com.pelvivel.shengka.video;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.pelvivel.shengka.video";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.0dev";
  // Field from build type: debug
  public static final boolean ADS_DEBUG = true;
  public static final boolean DONG_FANG_TOU_TIAO_NEWS_DEBUG = true;
  public static final boolean LOG_DEBUG = true;
  public static final boolean NIU_DEBUG = true;
  public static final boolean USE_CANARY = true;
}
