// Stand-in for Tencent MMKV (com.tencent:mmkv is served, but MMKV.initialize loads the native libmmkv.so):
// a small key-value store on android SharedPreferences, one preferences file ("mmkv_<id>") per MMKV id.
// Writes are committed synchronously. Values keep the type they were written with; a numeric value read
// as another numeric type is converted, and a missing key (or a value of another kind) gives the default.
// Doubles (as long bits) and byte arrays (as Base64) are stored as tagged strings. Call initialize first.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final String DOUBLE_PREFIX = "\u0000d:";
    private static final String BYTES_PREFIX = "\u0000b:";

    private static volatile Context appContext;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Stores the application context and returns the root directory (files/mmkv), creating it. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        Context next = app != null ? app : context;
        synchronized (INSTANCES) {
            if (next != appContext) {
                INSTANCES.clear(); // a new application (e.g. the next Robolectric test) gets fresh stores
            }
            appContext = next;
        }
        File dir = new File(appContext.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- writes (true when committed) -------------------------------------------------------

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs.edit().putString(key, DOUBLE_PREFIX + Double.doubleToRawLongBits(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            return removeValueForKey(key);
        }
        return prefs.edit().putString(key, value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            return removeValueForKey(key);
        }
        return prefs.edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, byte[] value) {
        if (value == null) {
            return removeValueForKey(key);
        }
        return prefs.edit().putString(key, BYTES_PREFIX + Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    // ---- reads ------------------------------------------------------------------------------

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith(DOUBLE_PREFIX)) {
            return (float) decodeDouble(key, defaultValue);
        }
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith(DOUBLE_PREFIX)) {
            return Double.longBitsToDouble(Long.parseLong(((String) v).substring(DOUBLE_PREFIX.length())));
        }
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        if (v instanceof String && !isTagged((String) v)) {
            return (String) v;
        }
        return defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        if (v instanceof Set) {
            @SuppressWarnings("unchecked")
            Set<String> set = (Set<String>) v;
            return new HashSet<>(set);
        }
        return defaultValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith(BYTES_PREFIX)) {
            return Base64.decode(((String) v).substring(BYTES_PREFIX.length()), Base64.NO_WRAP);
        }
        return defaultValue;
    }

    // ---- keys -------------------------------------------------------------------------------

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public boolean removeValueForKey(String key) {
        return prefs.edit().remove(key).commit();
    }

    /** Same as removeValueForKey, in the SharedPreferences.Editor style. */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }


    public boolean clearAll() {
        return prefs.edit().clear().commit();
    }

    private Object raw(String key) {
        return prefs.getAll().get(key);
    }

    private static boolean isTagged(String s) {
        return s.startsWith(DOUBLE_PREFIX) || s.startsWith(BYTES_PREFIX);
    }
}
