// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport carries a native crash handler
// and uploads to Bugly's server): every call is a no-op. No crash handler is installed, nothing is
// collected or sent, and the crash callback is kept but never called.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }

    public static void setDeviceId(Context context, String deviceId) {
    }

    public static void setDeviceModel(Context context, String deviceModel) {
    }

    public static void setAppChannel(Context context, String appChannel) {
    }

    public static void setAppVersion(Context context, String appVersion) {
    }

    public static void setAppPackage(Context context, String appPackage) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    /** Returns false: no JavaScript monitor is attached to the WebView. */
    public static boolean setJavascriptMonitor(WebViewInterface webView, boolean autoInject) {
        return false;
    }

    public static class UserStrategy {
        private CrashHandleCallback crashHandleCallback;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }

        public void setAppReportDelay(long delayMillis) {
            this.appReportDelay = delayMillis;
        }
    }

    /** Extra data for a crash report; the stand-in never reports crashes, so it is never called. */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    /** The WebView as Bugly sees it, implemented by the app. */
    public interface WebViewInterface {
        String getUrl();

        void setJavaScriptEnabled(boolean enabled);

        void loadUrl(String url);

        void addJavascriptInterface(H5JavaScriptInterface jsInterface, String name);

        CharSequence getContentDescription();
    }
}
