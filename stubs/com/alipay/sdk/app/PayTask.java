// Stand-in for the Alipay payment SDK (com.alipay.sdk:alipaysdk-android, not served here; needs the Alipay
// app and server): payV2 never pays. It answers resultStatus "6001" (user cancelled), so the order stays
// unpaid. Only a test may make the next payV2 answer another status (e.g. "9000" paid) through
// setNextResultStatusForTest; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_USER_CANCELLED = "6001";

    private static volatile String nextResultStatusForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payV2 call answers (used once), e.g. "9000". */
    public static void setNextResultStatusForTest(String resultStatus) {
        nextResultStatusForTest = resultStatus;
    }

    /** Returns {resultStatus, result, memo}. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatusForTest;
            nextResultStatusForTest = null;
        }
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", STATUS_USER_CANCELLED);
            result.put("result", "");
            result.put("memo", "Alipay not available in this build");
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}
