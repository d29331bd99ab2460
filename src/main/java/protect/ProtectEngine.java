/*
 * Starts a native protection layer and routes decode, encode, device-info and screen-info calls to
 * it through static methods. initWithCallback records the context and credentials and, only when
 * the current process name equals the package name, calls startProtection, which initializes the
 * backend, callback store, native bridge and click helper before setting initialized. Most later
 * calls return an empty or default value until initialized is set, and they hold the ProtectEngine
 * class lock around native calls. Several of them, on UnsatisfiedLinkError, re-run backend and
 * native init with the stored credentials and retry once. The decode family passes data through
 * NativeBridge.process and accepts the output only when PacketValidator returns 0, after which the
 * first 4 bytes are dropped.
 */
package protect;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import com.netease.htprotect.HTPCallback;
import com.netease.mobsec.xt.ClickHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Method;

import backend.DefaultSecurityBackend;
import backend.SecurityBackend;
import decode.DecodeResult;
import nativecore.NativeBridge;
import device.security.ProtectStore;
import util.PacketValidator;
import app.util.ScreenUtil;

public class ProtectEngine {

    /**
     * Created lazily by getBackend on first use; being public, it can also be assigned before
     * that.
     */
    public static volatile SecurityBackend backend;
    public static Context appContext;
    public static String appId;
    public static String appSecret;
    /**
     * -1 marks the flag as not yet set; startProtection only fills it while it still holds -1.
     */
    public static int appFlag = -1;
    /**
     * Gate checked by most public calls; it is set only at the end of startProtection.
     */
    public static boolean initialized;
    public static boolean mainProcess;
    public static NativeBridge nativeBridge = new NativeBridge();

    /**
     * A static synchronized method locks ProtectEngine.class, the same monitor the native calls
     * below use, so it never runs alongside them.
     */
    public static synchronized int getViewId(View view, String viewName) {
        return com.netease.mobsec.g.a_2.a(view, viewName);
    }

    @Deprecated
    public static DecodeResult decodeBytes(int keyCode, byte[] data) {
        return decodeBytesCore(keyCode, data, false, 2, false);
    }

    public static DecodeResult decodeBytesWithMode(int keyCode, byte[] data, boolean flag) {
        return decodeBytesCore(keyCode, data, false, 21, flag);
    }

    /**
     * Empty or null input returns code -4 without touching native code. On validator code 0 the
     * payload is everything after the first 4 bytes of the native output, returned as NO_WRAP
     * Base64 text or copied into result.bytes; for a 10-byte output that is 6 bytes starting at
     * index 4. Any other code comes back with only code set.
     */
    public static DecodeResult decodeBytesCore(int keyCode, byte[] data, boolean outputBase64, int mode, boolean flag) {
        if (data == null || data.length == 0) {
            DecodeResult emptyResult = new DecodeResult();
            emptyResult.code = -4;
            return emptyResult;
        }

        byte[] decoded;
        synchronized (ProtectEngine.class) {
            decoded = nativeBridge.process(data, keyCode, 0, false, mode, flag);
        }

        int validationResult = PacketValidator.validate(decoded);
        DecodeResult result = new DecodeResult();
        result.code = validationResult;

        if (validationResult == 0) {
            result = new DecodeResult(decoded.length - 4, outputBase64);

            result.code = validationResult;

            if (outputBase64) {
                result.text = Base64.encodeToString(decoded, 4, decoded.length - 4, Base64.NO_WRAP);
            } else {
                System.arraycopy(decoded, 4, result.bytes, 0, decoded.length - 4);
            }
        }

        return result;
    }

    // Same as decodeBytesCore, but the native call is made without holding the class lock
    public static DecodeResult decodeBytesUnlocked(int keyCode, byte[] data, boolean outputBase64, int mode, boolean flag) {
        // The result has the same shape as in decodeBytesCore: code -4 for empty input, the
        // stripped payload on code 0, otherwise only the code.
        if (data == null || data.length == 0) {
            DecodeResult emptyResult = new DecodeResult();
            emptyResult.code = -4;
            return emptyResult;
        }

        byte[] decoded = nativeBridge.process(data, keyCode, 0, false, mode, flag);

        int validationResult = PacketValidator.validate(decoded);
        DecodeResult result;

        if (validationResult == 0) {
            result = new DecodeResult(decoded.length - 4, outputBase64);
            result.code = validationResult;

            if (outputBase64) {
                result.text = Base64.encodeToString(decoded, 4, decoded.length - 4, Base64.NO_WRAP);
            } else {
                System.arraycopy(decoded, 4, result.bytes, 0, decoded.length - 4);
            }
        } else {
            result = new DecodeResult();
            result.code = validationResult;
        }

        return result;
    }

    /**
     * Plain alias of decodeBytesWithOffset.
     */
    public static DecodeResult decodeBytesWithRange(int keyCode, int sliceIndex, byte[] data) {
        return decodeBytesWithOffset(keyCode, sliceIndex, data);
    }

    /**
     * Unlike decodeBytesCore, this passes sliceIndex with the true flag and mode 2, and on success
     * copies the stripped payload into result.data rather than result.bytes.
     */
    public static DecodeResult decodeBytesWithOffset(int keyCode, int sliceIndex, byte[] data) {
        if (data == null || data.length == 0) {
            DecodeResult emptyResult = new DecodeResult();
            emptyResult.code = -4;
            return emptyResult;
        }

        byte[] decoded;
        synchronized (ProtectEngine.class) {
            decoded = nativeBridge.process(data, keyCode, sliceIndex, true, 2, false);
        }

        int validationResult = PacketValidator.validate(decoded);
        DecodeResult result = new DecodeResult();
        result.code = validationResult;

        if (validationResult == 0) {
            result = new DecodeResult(decoded.length - 4);
            result.code = validationResult;
            System.arraycopy(decoded, 4, result.data, 0, decoded.length - 4);
        }

        return result;
    }

    @Deprecated
    public static DecodeResult decodeBytesToBase64Legacy(int keyCode, byte[] data) {
        return decodeBytesCore(keyCode, data, true, 2, false);
    }

    public static DecodeResult decodeBytesRaw(int keyCode, byte[] data, boolean flag) {
        // Mode 21 with Base64 text output; it is the counterpart of decodeBytesWithMode, which
        // returns bytes.
        return decodeBytesCore(keyCode, data, true, 21, flag);
    }

    /**
     * Base64 flag 2 is NO_WRAP for both input and output. Malformed input maps to code -4 just
     * like empty input, and on failure text stays unset, so callers must check code first.
     */
    public static DecodeResult decodeBase64(int keyCode, String encoded) {
        DecodeResult result;
        if (encoded != null && encoded.length() != 0) {
            byte[] data;
            try {
                data = Base64.decode(encoded, 2);
            } catch (Exception e) {
                result = new DecodeResult();
                result.code = -4;
                return result;
            }
            synchronized (ProtectEngine.class) {
                data = nativeBridge.process(data, keyCode, 0, false, 2, false);
            }
            int validationResult = PacketValidator.validate(data);
            result = new DecodeResult();
            result.code = validationResult;
            if (validationResult == 0)
                result.text = Base64.encodeToString(data, 4, data.length - 4, 2);
            return result;
        }
        result = new DecodeResult();
        result.code = -4;
        return result;
    }

    public static DecodeResult decodeBase64WithRange(int keyCode, int sliceIndex, String encoded) {
        DecodeResult result;
        if (encoded != null && encoded.length() != 0) {
            byte[] data;
            try {
                data = Base64.decode(encoded, 2);
            } catch (Exception e) {
                result = new DecodeResult();
                result.code = -4;
                return result;
            }
            // Delegates after Base64 decoding, so this variant returns bytes in result.data, while
            // decodeBase64WithOffset returns the same native result as Base64 text.
            return decodeBytesWithOffset(keyCode, sliceIndex, data);
        }
        result = new DecodeResult();
        result.code = -4;
        return result;
    }

    public static DecodeResult decodeBase64WithOffset(int keyCode, int sliceIndex, String encoded) {
        DecodeResult result;
        if (encoded != null && encoded.length() != 0) {
            byte[] data;
            try {
                data = Base64.decode(encoded, 2);
            } catch (Exception e) {
                result = new DecodeResult();
                result.code = -4;
                return result;
            }
            synchronized (ProtectEngine.class) {
                data = nativeBridge.process(data, keyCode, sliceIndex, true, 2, false);
            }
            int validationResult = PacketValidator.validate(data);
            result = new DecodeResult();
            result.code = validationResult;
            if (validationResult == 0)
                result.text = Base64.encodeToString(data, 4, data.length - 4, 2);
            return result;
        }
        result = new DecodeResult();
        result.code = -4;
        return result;
    }


    /**
     * Does nothing before startProtection has run. If the native call fails to link, the backend
     * and native bridge are re-initialized from the stored fields and setSdkInfo is retried once;
     * a second link error propagates, and fetchDeviceIds is not called on that retry path.
     */
    public static void initSdk(final String productId, final String bizId, final String key, final String token, final int type, final String rawUrl) {
        synchronized (ProtectEngine.class) {
            if (!initialized) {
                return;
            }
            try {
                nativeBridge.setSdkInfo(productId, bizId, key, token, type, rawUrl);
                if (appContext != null) {
                    ProtectStore.fetchDeviceIds(appContext);
                }
            } catch (UnsatisfiedLinkError e) {
                getBackend().init(appContext);
                nativeBridge.init(appContext, appId, appSecret, appFlag, null);
                nativeBridge.setSdkInfo(productId, bizId, key, token, type, rawUrl);
            }
        }
    }

    public static void setExtraInfo(String name, String value, int type) {
        synchronized (ProtectEngine.class) {
            if (!initialized) {
                return;
            }
            try {
                nativeBridge.setExtraInfo(name, value, type);
            } catch (UnsatisfiedLinkError e) {
                getBackend().init(appContext);
                nativeBridge.init(appContext, appId, appSecret, appFlag, null);
                nativeBridge.setExtraInfo(name, value, type);
            }
        }
    }

    public static void resetScreenInfo() {
        synchronized (ProtectEngine.class) {
            if (!initialized) {
                return;
            }
            try {
                // Passing false with -1 for every dimension is the reset form of the call that
                // updateScreenInfo makes with real values.
                nativeBridge.setScreenInfo(false, -1, -1, -1, -1, -1);
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
    }


    public static SecurityBackend getBackend() {
        if (backend == null) {
            backend = new DefaultSecurityBackend();
        }
        return backend;
    }

    /**
     * A process counts as the main one only when its name equals the package name; if both name
     * lookups fail, the answer is false.
     */
    public static boolean isInMainProcess(Context context) {
        String procName = readProcessName();
        if (procName == null) {
            procName = getCurrentProcessName();
        }
        if (procName == null) {
            return false;
        }
        return context.getPackageName().equals(procName);
    }

    /**
     * trim also removes the trailing NUL bytes of /proc/self/cmdline, because they sort below
     * space; a file with no line makes readLine return null, and the resulting exception path
     * returns null.
     */
    public static String readProcessName() {
        try {
            File cmdline = new File("/proc/self/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(cmdline));
            String name = reader.readLine();
            reader.close();
            return name.trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCurrentProcessName() {
        try {
            // currentProcessName is a static method, so it is invoked with a null receiver; any
            // lookup or access failure yields null.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
            currentProcessNameMethod.setAccessible(true);
            return (String) currentProcessNameMethod.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * There is no initialized check here: the stream is handed to the native bridge under the
     * class lock whether or not startup has run.
     */
    public static InputStream decryptStream(Context context, InputStream encryptedStream) {
        long currentTime = System.currentTimeMillis();
        synchronized (ProtectEngine.class) {
            return nativeBridge.wrapStream(encryptedStream);
        }
    }

    /**
     * Returns "" before startup or when the native method cannot be linked; unlike decodeString,
     * it does not re-initialize and retry.
     */
    public static String decryptString(String encryptedStr, int keyIndex) {
        synchronized (ProtectEngine.class) {
            String result = "";
            if (!initialized) {
                return result;
            }
            try {
                result = nativeBridge.nativeLib.d8f5300ec791da421(encryptedStr, keyIndex);
                return result;
            } catch (UnsatisfiedLinkError e) {
                return result;
            }
        }
    }

    /**
     * Also skips the initialized check and does not catch link errors.
     */
    public static String getNativeInfo() {
        synchronized (ProtectEngine.class) {
            return nativeBridge.request(11, "");
        }
    }

    /**
     * Shorthand for type 1 with no callback.
     */
    public static void init3(Context context, String productId, String bizId) {
        initWithType(context, productId, bizId, 1);
    }

    public static void initWithType(Context context, String productId, String bizId, int type) {
        initWithCallback(context, productId, bizId, type, null);
    }

    /**
     * Fills only the stored fields that are still unset, so values already recorded by
     * initWithCallback are kept. Because initialized is set last, if any init step throws, the
     * other APIs stay disabled.
     */
    public static void startProtection(Context context, String productId, String bizId, int type, HTPCallback callback) {
        if (appContext == null) {
            appContext = context;
        }
        if (appId == null) {
            appId = productId;
        }
        if (appSecret == null) {
            appSecret = bizId;
        }
        if (appFlag == -1) {
            appFlag = type;
        }

        getBackend().init(context);
        ProtectStore.setHtpCallback(callback);
        nativeBridge.init(context, productId, bizId, type, callback);
        ClickHelper.get().init(context);
        // 标记协议已初始化，启用其他API
        initialized = true;

    }

    /**
     * Overwrites the stored fields on every call, but mainProcess stays true once set.
     * startProtection is skipped once initialized is set and is never called outside the main
     * process.
     */
    public static void initWithCallback(Context context, String productId, String bizId, int type, HTPCallback callback) {
        appContext = context;
        appId = productId;
        appSecret = bizId;
        appFlag = type;

        String procName = readProcessName();
        if (procName == null) {
            procName = getCurrentProcessName();
        }
        if (procName != null && context.getPackageName().equals(procName)) {
            mainProcess = true;
        }

        if (!initialized && mainProcess) {
            startProtection(context, productId, bizId, type, callback);
        }
    }

    /**
     * Uses the same re-init and single retry as initSdk; a second link error propagates to the
     * caller.
     */
    public static String decodeString(int code, String arg) {
        synchronized (ProtectEngine.class) {
            String result = "";
            if (!initialized) {
                return result;
            }
            try {
                result = nativeBridge.request(code, arg);
                return result;
            } catch (UnsatisfiedLinkError e) {
                getBackend().init(appContext);
                nativeBridge.init(appContext, appId, appSecret, appFlag, null);
                return nativeBridge.request(code, arg);
            }

        }
    }

    /**
     * The native string result is decoded as DEFAULT Base64; before startup the native step
     * returns "", so the result is an empty array.
     */
    public static byte[] decodeStringToBytes(String s, int keyCode) {
        return Base64.decode(decodeNativeString(s, keyCode).getBytes(), 0);
    }

    /**
     * Mirror of decodeStringToBytes: DEFAULT Base64 may insert line breaks before the string goes
     * to native encoding, and the text is built with the platform default charset.
     */
    public static String encodeBytesToString(byte[] data, int keyCode) {
        return encodeNativeString(new String(Base64.encode(data, 0)), keyCode);
    }

    public static String decodeNativeString(String encoded, int keyCode) {
        synchronized (ProtectEngine.class) {
            String decodedString = "";
            if (!initialized) {
                return decodedString;
            }
            try {
                decodedString = nativeBridge.nativeLib.r316e12523620efb7(encoded, keyCode);
                return decodedString;
            } catch (UnsatisfiedLinkError e) {
                return decodedString;
            }
        }
    }

    public static String encodeNativeString(String data, int key) {
        synchronized (ProtectEngine.class) {
            String result = "";
            if (!initialized) {
                return result;
            }
            try {
                result = nativeBridge.nativeLib.e9edd62242ad7aecf(data, key);
                return result;
            } catch (UnsatisfiedLinkError ignored) {
                return result;
            }
        }
    }

    /**
     * Skipped before startup, and link errors are swallowed.
     */
    public static void clearNativeState() {
        synchronized (ProtectEngine.class) {
            if (!initialized) {
                return;
            }
            try {
                nativeBridge.nativeLib.f190da6241bff18bf();
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
    }

    /**
     * Ignored before startup; otherwise the listener joins EventPoller, which starts its polling
     * thread if none is running.
     */
    public static void addCallback(EventPoller.Listener listener) {
        if (initialized) {
            EventPoller.getInstance();
            EventPoller.addListener(listener);
        }
    }

    public static void updateScreenInfo(int width, int height) {
        synchronized (ProtectEngine.class) {
            if (!initialized) {
                return;
            }
            try {
                // Sends the current orientation and the screen size from ScreenUtil together with
                // the caller's width and height, with true marking real values rather than the
                // reset form.
                Configuration config = appContext.getResources().getConfiguration();
                Pair<Integer, Integer> screenSize = new Pair<>(ScreenUtil.getScreenWidth(appContext), ScreenUtil.getScreenHeight(appContext));
                nativeBridge.setScreenInfo(
                        true,
                        config.orientation,
                        screenSize.first,
                        screenSize.second,
                        width,
                        height
                );
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
    }

    /**
     * Has no initialized check and no link-error handling; a null native result becomes null,
     * otherwise the bytes become text in the platform default charset.
     */
    public static String decryptToString(String encryptedStr, int keyIndex, boolean condition) {
        byte[] decryptedBytes;
        synchronized (ProtectEngine.class) {
            decryptedBytes = nativeBridge.nativeLib.r25d273c7ad4065c1(encryptedStr, keyIndex, condition);
        }
        return decryptedBytes == null ? null : new String(decryptedBytes);
    }

}
