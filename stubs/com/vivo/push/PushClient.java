// Stand-in for vivo push (vendor repo only; needs the vivo push service): turnOnPush registers this install,
// issuing it a random reg id, and reports state 0 (posted to the main looper).
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    private String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (regId == null) regId = UUID.randomUUID().toString().replace("-", "");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
        }
    }

    public String getRegId() {
        return regId;
    }
}
