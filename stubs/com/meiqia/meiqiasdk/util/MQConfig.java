// Stand-in for the Meiqia customer-service SDK (com.meiqia:meiqiasdk, not served here; needs Meiqia's
// server): init cannot reach the service, so it always reports onFailure (posted to the main looper).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    /** Code passed to onFailure: the customer-service server is not reachable from this build. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "customer service not available"));
        }
    }
}
