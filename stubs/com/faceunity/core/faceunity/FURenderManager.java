// Stand-in for FaceUnity's render manager (licence registration and log levels). The licence is
// checked by FaceUnity's servers, which can't be had: registration always fails.
package com.faceunity.core.faceunity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.utils.FULogger;

public final class FURenderManager {
    private FURenderManager() {
    }

    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(10001, "licence not accepted"));
    }

    public static void setKitLogLevel(FULogger.LogLevel level) {
    }

    public static void setCoreLogLevel(FULogger.LogLevel level) {
    }
}
