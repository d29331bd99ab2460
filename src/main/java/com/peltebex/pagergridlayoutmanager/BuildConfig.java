package com.peltebex.pagergridlayoutmanager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.peltebex.pagergridlayoutmanager";
  public static final String BUILD_TYPE = "release";
}
