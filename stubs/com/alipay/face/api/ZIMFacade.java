// Stand-in for Aliyun ZIM real-person face verification (com.alipay.face, outside Maven Central; native, needs the server):
// getMetaInfos describes this device and app as JSON (for the server's certify-id request); verify cannot
// scan a face, so it answers CODE_NOT_AVAILABLE through the callback (posted to the main looper).
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        String appVersion = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("appName", context.getPackageName())
                    .put("appVersion", appVersion)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        String reason = certifyId == null || certifyId.isEmpty()
                ? "certifyId is empty"
                : "face verification not available";
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.response(new ZIMResponse(ZIMResponse.CODE_NOT_AVAILABLE, reason)));
        }
    }
}
