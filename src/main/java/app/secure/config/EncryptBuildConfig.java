/*
 * Holds fixed build constants for a library module: its package name, a false debug flag, a
 * release build type, a version code and name, and an empty flavor.
 */
package app.secure.config;

/**
 * BuildConfig 常量
 */
public final class EncryptBuildConfig {

  public static final String LIBRARY_PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10105310;
  public static final String VERSION_NAME = "1.1.5.310";
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";
  public static final String FLAVOR = "";
}
