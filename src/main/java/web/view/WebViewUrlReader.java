/*
 * Reads a WebView's current URL from any thread. On the main thread it calls getUrl directly;
 * otherwise it hands the read to BackgroundExecutor and blocks on a latch until the task stores
 * the URL in the url field.
 */
package web.view;

import android.util.Log;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;

import threading.BackgroundExecutor;
import threading.ProcessChecker;

public class WebViewUrlReader {
    public static final long timeoutMs = 200L;
    public static final String logTag = "SafeGetUrl";
    public WebView webView;
    public String url;

    public WebViewUrlReader() {
    }

    public WebViewUrlReader(WebView webView) {
        this.webView = webView;
    }

    /**
     * A null webView gives "". The latch wait has no timeout; if it is interrupted, the error is
     * logged and whatever url currently holds is returned.
     */
    public String fetchUrl() {
        if (webView == null) {
            return "";
        }
        if (ProcessChecker.isMainThread()) {
            return webView.getUrl();
        }
        final CountDownLatch latch = new CountDownLatch(1);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The field is the only hand-off back to the waiting thread; because countDown
                // follows the write, the value is visible once await returns.
                url = webView.getUrl();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e(logTag, "getUrlMethod: InterruptedException " + e.getMessage(), e);
        }
        return url;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public void setWebView(WebView webView2) {
        this.webView = webView2;
    }

}
