// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): the file
// cache of downloaded .svga files, under <cacheDir>/svga, keyed by the MD5 of the URL. The app
// calls it under obfuscated names: e = buildCacheKey, k = isCached, g = buildSvgaFile,
// o = onCreate.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SVGACache {
    public enum Type { DEFAULT, FILE }

    private static Type type = Type.DEFAULT;
    private static File cacheDir;

    private SVGACache() {
    }

    public static void onCreate(Context context, Type type) {
        SVGACache.type = type;
        cacheDir = new File(context.getCacheDir(), "svga");
        if (!cacheDir.exists()) cacheDir.mkdirs();
    }

    public static void onCreate(Context context) {
        onCreate(context, Type.DEFAULT);
    }

    public static Type getType() {
        return type;
    }

    public static String buildCacheKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isCached(String cacheKey) {
        File f = buildSvgaFile(cacheKey);
        return f.exists() && f.length() > 0;
    }

    public static File buildSvgaFile(String cacheKey) {
        if (cacheDir == null) throw new IllegalStateException("SVGACache.onCreate(context) was not called");
        return new File(cacheDir, cacheKey + ".svga");
    }

    // obfuscated names used by the app (SvgaUtil)
    public static String e(String url) {
        return buildCacheKey(url);
    }

    public static boolean k(String cacheKey) {
        return isCached(cacheKey);
    }

    public static File g(String cacheKey) {
        return buildSvgaFile(cacheKey);
    }

    public static void o(Context context, Type type) {
        onCreate(context, type);
    }
}
