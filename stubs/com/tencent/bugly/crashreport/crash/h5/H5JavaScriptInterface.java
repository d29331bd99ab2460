// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport carries a native crash handler and uploads to
// Bugly's server): the JavaScript bridge type that CrashReport.WebViewInterface receives. It exposes nothing.
package com.tencent.bugly.crashreport.crash.h5;

public class H5JavaScriptInterface {
}
