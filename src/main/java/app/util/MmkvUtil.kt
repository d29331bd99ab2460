package app.util

import com.tencent.mmkv.MMKV

/**
 * Key-value storage on two MMKV stores.
 *
 * The sharded store is the default MMKV instance and holds per-login state (token, IM signature,
 * cached user, dialog stamps); logout overwrites its keys. The persistent store is a separate
 * MMKV file, "persistent", for data that must outlive a logout, such as pinned conversations.
 * The plain getX/putX methods use the sharded store.
 *
 * Objects are stored as JSON text through [JsonParser]'s Gson, so any class Gson can reflect on
 * works; putting null removes the key, and a missing key or unreadable JSON reads back as null.
 */
object MmkvUtil {

    private const val PERSISTENT_ID = "persistent"

    /** The same object, for callers written as MmkvUtil.instance.x(). */
    @JvmStatic
    val instance: MmkvUtil
        get() = this

    private val sharded: MMKV
        get() = MMKV.defaultMMKV()

    private val persistent: MMKV
        get() = MMKV.mmkvWithID(PERSISTENT_ID)

    /* ------------ sharded store ------------ */

    @JvmStatic
    fun putShardedString(key: String, value: String?): Boolean = putString(sharded, key, value)

    /**
     * With a non-null default the result is never null.
     */
    @JvmStatic
    fun getShardedString(key: String, default: String): String = sharded.decodeString(key, default) ?: default

    /**
     * With a null default, a missing key reads back as null.
     */
    @JvmStatic
    @JvmName("getShardedStringOrNull")
    fun getShardedString(key: String, default: String?): String? = sharded.decodeString(key, default)

    @JvmStatic
    fun putShardedLong(key: String, value: Long): Boolean = sharded.encode(key, value)

    @JvmStatic
    fun getShardedLong(key: String, default: Long): Long = sharded.decodeLong(key, default)

    @JvmStatic
    fun putShardedInt(key: String, value: Int): Boolean = sharded.encode(key, value)

    @JvmStatic
    fun getShardedInt(key: String, default: Int): Int = sharded.decodeInt(key, default)

    @JvmStatic
    fun putShardedBoolean(key: String, value: Boolean): Boolean = sharded.encode(key, value)

    @JvmStatic
    fun getShardedBoolean(key: String, default: Boolean): Boolean = sharded.decodeBool(key, default)

    @JvmStatic
    fun putShardedObject(key: String, value: Any?): Boolean = putObject(sharded, key, value)

    @JvmStatic
    fun <T> getShardedObject(key: String, clazz: Class<T>): T? = getObject(sharded, key, clazz)

    /* ------------ plain names, sharded store ------------ */

    @JvmStatic
    fun putLong(key: String, value: Long): Boolean = putShardedLong(key, value)

    @JvmStatic
    fun getLong(key: String, default: Long): Long = getShardedLong(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = putShardedBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = getShardedBoolean(key, default)

    /* ------------ persistent store ------------ */

    @JvmStatic
    fun putPersistentObject(key: String, value: Any?): Boolean = putObject(persistent, key, value)

    @JvmStatic
    fun <T> getPersistentObject(key: String, clazz: Class<T>): T? = getObject(persistent, key, clazz)

    /* ------------ helpers ------------ */

    /**
     * MMKV cannot hold a null string, so null removes the key; a later read then gets the default.
     */
    private fun putString(store: MMKV, key: String, value: String?): Boolean {
        if (value == null) {
            store.removeValueForKey(key)
            return true
        }
        return store.encode(key, value)
    }

    private fun putObject(store: MMKV, key: String, value: Any?): Boolean {
        if (value == null) {
            store.removeValueForKey(key)
            return true
        }
        return store.encode(key, JsonParser.toJson(value))
    }

    private fun <T> getObject(store: MMKV, key: String, clazz: Class<T>): T? {
        val json = store.decodeString(key, null)
        if (json.isNullOrEmpty()) {
            return null
        }
        // Data written by an older class shape may no longer parse; that reads as absent.
        return runCatching { JsonParser.gson.fromJson(json, clazz) }.getOrNull()
    }
}
