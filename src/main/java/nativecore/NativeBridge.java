package nativecore;

import android.content.Context;

import com.netease.htprotect.HTPCallback;

import java.io.InputStream;

/**
 * The JNI bridge of the protect engine (protect.ProtectEngine, protect.EventPoller), with the members
 * they call. Its native library is not in this app, so every call fails with UnsatisfiedLinkError, as
 * an unloaded JNI method does.
 */
public class NativeBridge {
    public final NativeLib nativeLib = new NativeLib();

    public native String query(int code, String arg);

    public native String request(int code, String arg);

    public native byte[] process(byte[] data, int keyCode, int sliceIndex, boolean offset, int mode, boolean flag);

    public native void init(Context context, String productId, String bizId, int type, HTPCallback callback);

    public native void setSdkInfo(String productId, String bizId, String key, String token, int type, String rawUrl);

    public native void setExtraInfo(String name, String value, int type);

    public native void setScreenInfo(boolean hasScreen, int orientation, int screenWidth, int screenHeight, int width, int height);

    public native InputStream wrapStream(InputStream encrypted);

    /** The native library's own entry points, under the names it exports. */
    public static class NativeLib {
        public native String d8f5300ec791da421(String encrypted, int keyIndex);

        public native String r316e12523620efb7(String encoded, int keyCode);

        public native String e9edd62242ad7aecf(String data, int key);

        public native void f190da6241bff18bf();

        public native byte[] r25d273c7ad4065c1(String encrypted, int keyIndex, boolean condition);
    }
}
