/*
 * Reified extensions converting to and from JSON through JsonUtil's Moshi instance, taking the
 * full generic Type from a Gson TypeToken.
 */
package app.util

import com.google.gson.reflect.TypeToken

inline fun <reified T> String?.fromJson(): T? = this?.let { JsonUtil.getMoshi().adapter<T>(object : TypeToken<T>() {}.type).fromJson(it) }

inline fun <reified T> T.toJson2(): String {
    val adapter = JsonUtil.getMoshi().adapter<T>(object : TypeToken<T>() {}.type)
    // A null result from the adapter becomes an empty string.
    return adapter.toJson(this) ?: ""
}
