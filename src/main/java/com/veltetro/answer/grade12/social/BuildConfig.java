package com.veltetro.answer.grade12.social;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltetro.answer.grade12.social";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.10";
}
