// Stand-in for NetEase Yidun anti-fraud (WatchMan, native and server-backed; not served by any registry):
// no device fingerprint is collected and no token can be issued, so getTokenAsync reports a failure code
// with a null token, on the SDK's own worker thread (callers may wait for it on the main thread).
package com.netease.mobsec;

public class WatchMan {
    /** The stand-in's code for getTokenAsync: the Yidun service is not available in this build. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static volatile boolean seniorCollect;

    public static void setSeniorCollectStatus(boolean enabled) {
        seniorCollect = enabled;
    }

    public static void getTokenAsync(int timeoutMillis, GetTokenCallback callback) {
        if (callback != null) {
            Thread worker = new Thread(() ->
                    callback.onResult(CODE_NOT_AVAILABLE, "Yidun anti-fraud service not available", null), "WatchMan");
            worker.setDaemon(true);
            worker.start();
        }
    }
}
