// Stand-in for OPPO/HeyTap push (vendor repo only; needs the HeyTap push service): register reports failure
// with no register id (posted to the main looper); nothing else is done.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** The stand-in's response code for onRegister: the push service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_NOT_AVAILABLE, null));
        }
    }

    public static void clearNotifications() {
    }
}
