package protect;

public final class BuildConfig {
    public static final boolean DEBUG_MODE = false;
    public static final String PACKAGE_NAME = "com.netease.htprotect";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "hostCn";
    public static final String VERSION_NAME = "5.2.10.7";
}
