package app.util

import com.squareup.moshi.Moshi

/**
 * The shared Moshi. It has no reflective Kotlin adapter, so it handles the classes the app ships
 * generated *JsonAdapter classes for (@JsonClass(generateAdapter = true)), which Moshi finds by
 * name, plus Moshi's built-in types; for anything else, adapter() throws. Gson-based parsing of
 * arbitrary classes is in [JsonParser].
 */
object JsonUtil {

    @get:JvmName("moshiInstance")
    @JvmStatic
    val moshi: Moshi = Moshi.Builder().build()

    @JvmStatic
    fun getMoshi(): Moshi = moshi
}
