/*
 * Static store for two device identifiers, plus pass-through calls into an imported security SDK.
 * fetchDeviceIds fills the volatile identifier fields from a background thread. The getters check
 * the stored values and return an empty string until valid ones arrive. The encrypt methods choose
 * between two CryptoHelper routines by the options flag. The click and SDK-info calls return the
 * SDK results unchanged.
 */
package device.security;

import crypto.CryptoHelper;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AdvertisingIdClient;

import com.netease.htprotect.HTPCallback;
import com.netease.mobsec.sdk.oaid.OaidHelper;
import com.netease.mobsec.xt.ClickHelper;

import java.util.HashMap;

public class ProtectStore {

    /**
     * Written by the thread started in fetchDeviceIds and read from other threads. volatile makes
     * a finished write visible to readers without locking.
     */
    volatile public static String deviceUuid = null;
    volatile public static String oaid = null;

    public static void setHtpCallback(HTPCallback cb) {
        htpCallback = cb;
    }

    /**
     * Does nothing when no callback has been set.
     */
    public static void notifyHtpCallback(int code, String message) {
        if (htpCallback != null) {
            htpCallback.a(code, message);
        }
    }

    public static volatile HTPCallback htpCallback = null;

    /**
     * Returns its argument, so a call can store and pass on a value in one expression.
     */
    public static String setOaid(String id) {
        oaid = id;
        return id;
    }

    public static String setDeviceUuid(String uuid) {
        deviceUuid = uuid;
        return uuid;
    }

    /**
     * 在后台线程中预取设备标识
     */
    public static void fetchDeviceIds(Context context) {
        // Each call starts a new thread. The two lookups run one after the other, so a slow OAID
        // lookup delays the advertising id too.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setOaid(OaidHelper.getOaid(context));
                setDeviceUuid(AdvertisingIdClient.getAdvertisingId(context));
            }
        }).start();
    }

    public static String getDeviceUuid() {
        // Accepts only the 36-character hyphenated hex form in 8-4-4-4-12 groups. Null, empty or
        // malformed values make the method return "" instead.
        String id = deviceUuid;
        boolean ready = true;
        if (TextUtils.isEmpty(id)) {
            ready = false;
        } else if (id.length() != 36) {
            ready = false;
        } else if (!id.matches("^[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}$")) {
            ready = false;
        }
        if (ready) {
            return deviceUuid;
        }
        return "";
    }

    public static int startClickHook() {
        // Returns the SDK's result code as is.
        int result = ClickHelper.get().startHook();
        return result;
    }

    /**
     * @return 采集的点击数据
     */
    public static String getClickInfos2() {
        return ClickHelper.get().getClickInfos();
    }

    public static String getSdkInfo() {
        return com.netease.mobsec.g.a_2.a();
    }

    public static byte[] encryptBody(byte[] data, String encodeId, HashMap<String, String> retryParams, int options, int retryIndex) {
        // options equal to 1 selects encryptBody. Any other value, including 0, selects
        // encryptBodyAlt.
        if (options == 1) {
            return CryptoHelper.encryptBody(data, encodeId, retryParams, retryIndex);
        } else {
            return CryptoHelper.encryptBodyAlt(data, encodeId, retryParams, retryIndex);
        }
    }

    /**
     * 加密链接
     *
     * @param url         请求链接
     * @param retryParams 附加参数
     * @param options     为 1 时使用第一种方式，否则使用另一种
     * @param retryIndex  用于编号
     * @return 加密字节
     */
    public static byte[] encryptUrl(String url, HashMap<String, String> retryParams, int options, int retryIndex) {
        if (options == 1) {
            return CryptoHelper.encryptUrl(url, retryParams, retryIndex);
        } else {
            return CryptoHelper.encryptUrlAlt(url, retryParams, retryIndex);
        }
    }

    public static String getOaid() {
        // A value counts only if it is non-empty, at least 16 characters long and not prefixed by
        // eight zero characters. Otherwise the method returns "".
        String id = oaid;
        boolean success = true;
        if (TextUtils.isEmpty(id)) {
            success = false;
        } else if (id.length() < 16) {
            success = false;
        } else if (id.startsWith("00000000")) {
            success = false;
        }
        if (success) {
            return oaid;
        }
        return "";
    }
}
