// Stand-in for Aliyun carrier one-click login (PhoneNumberAuthHelper, outside Maven Central; needs the SIM
// carrier's gateway): one-click login is not available here. checkEnvAvailable and accelerateLoginPage
// report failure (posted to the main looper) with a JSON {"code","msg"}, so the app's own login runs;
// only a test that plays a phone whose carrier offers it (gatewayCarrier) gets 600024 from the check and
// a token (600000) from the login page, which no server can check with the carrier.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The stand-in's code in the failure JSON: no carrier gateway in this environment. */
    public static final String CODE_ENV_UNAVAILABLE = "-1";

    /** The SIM carrier of a phone that offers one-click login, which only a test sets; null: none (as here). */
    public static String gatewayCarrier;

    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int serviceType) {
        TokenResultListener l = listener;
        if (l != null && gatewayCarrier != null) {
            main.post(() -> l.onTokenSuccess(result("600024", "")));
        } else if (l != null) {
            main.post(() -> l.onTokenFailed(failure()));
        }
    }

    public void accelerateLoginPage(int timeoutMillis, PreLoginResultListener preLoginListener) {
        if (preLoginListener != null) {
            main.post(() -> preLoginListener.onTokenFailed("", failure()));
        }
    }

    /** Opens the carrier's login page (confirmed at once: its token) on a phone that offers it, else a failed token. */
    public void getLoginToken(Context context, int timeoutMillis) {
        TokenResultListener l = listener;
        if (l != null && gatewayCarrier != null) {
            main.post(() -> l.onTokenSuccess(result("600000", java.util.UUID.randomUUID().toString())));
        } else {
            checkEnvAvailable(0);
        }
    }

    /** A success JSON as the SDK reports it: its code, the login token (or ""), and the carrier. */
    private static String result(String code, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", "").put("requestCode", 0)
                    .put("token", token).put("vendorName", gatewayCarrier).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void quitLoginPage() {
    }

    private static String failure() {
        try {
            return new JSONObject()
                    .put("code", CODE_ENV_UNAVAILABLE)
                    .put("msg", "carrier one-click login not available")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
