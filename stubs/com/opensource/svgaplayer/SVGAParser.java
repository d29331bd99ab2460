// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): parses
// .svga movies. No SVGA decoder is included, so every decode reports ParseCallback.onError()
// on the main thread. Obfuscated names the app calls: d() = shareParser(), E(ctx) = init(ctx),
// A(url, cb) = decodeFromURL(url, cb), ParseCallback.a(item) = onComplete(item).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public interface ParseCallback {
        default void onComplete(SVGAVideoEntity videoItem) {
        }

        /** Obfuscated name of onComplete; the parser calls this one. */
        default void a(SVGAVideoEntity videoItem) {
            onComplete(videoItem);
        }

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public static SVGAParser d() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void E(Context context) {
        init(context);
    }

    public void decodeFromURL(URL url, ParseCallback callback) {
        fail(callback);
    }

    public void A(URL url, ParseCallback callback) {
        decodeFromURL(url, callback);
    }

    private static void fail(final ParseCallback callback) {
        if (callback == null) return;
        MAIN.post(callback::onError);
    }
}
