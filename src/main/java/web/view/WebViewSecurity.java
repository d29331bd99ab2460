/*
 * Switches off WebView features: file, content and geolocation access, named JavaScript bridges
 * and mixed content. hardenWebView applies every one of these helpers to a single WebView and its
 * settings in turn.
 */
package web.view;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSecurity {
    public static void disableFileAccess(WebSettings settings) {
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public static void hardenWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        disableFileAccess(settings);
        removeJavascriptInterfaces(webView);
        applyEmptySettings(settings);
        disableGeolocation(settings);
        setSafeMixedContentMode(settings);
        disableContentAccess(settings);
    }


    /**
     * Removing these names keeps page script from reaching any objects registered under them.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void disableContentAccess(WebSettings settings) {
        settings.setAllowContentAccess(false);
    }

    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    public static void setSafeMixedContentMode(WebSettings settings) {
        // 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, so a secure page will not load insecure
        // subresources.
        settings.setMixedContentMode(1);
    }

    public static void applyEmptySettings(WebSettings settings) {
        //no-op
    }
}
