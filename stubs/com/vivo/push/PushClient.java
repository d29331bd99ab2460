// Stand-in for vivo push (vendor repo only; needs the vivo push service): turnOnPush reports a failure state
// (posted to the main looper) and there is no reg id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** The stand-in's state for turnOnPush: the push service is not on this device. */
    public static final int STATE_NOT_AVAILABLE = -1;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_AVAILABLE));
        }
    }

    public String getRegId() {
        return null;
    }
}
