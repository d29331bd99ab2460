// Stand-in for the Meiqia customer-service SDK (com.meiqia:meiqiasdk, not served here; needs Meiqia's
// server): init succeeds with this install's client id (posted to the main looper); the conversation
// screen it leads to is the plain stand-in MQConversationActivity.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {
    /** The client id of this install, made on the first init. */
    private static String clientId;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
        if (callback != null) {
            String id = clientId;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(id));
        }
    }
}
