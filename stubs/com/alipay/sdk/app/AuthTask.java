// Stand-in for the Alipay auth SDK (com.alipay.sdk:alipaysdk-android, not served here; needs the Alipay app
// and server): authV2 never completes. It answers resultStatus "6001" (not completed) with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String STATUS_NOT_COMPLETED = "6001";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Returns {resultStatus, result, memo}; result carries no auth_code. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_COMPLETED);
        result.put("result", "");
        result.put("memo", "Alipay not available in this build");
        return result;
    }
}
