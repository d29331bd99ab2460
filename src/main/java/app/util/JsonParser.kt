package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.math.BigInteger

/**
 * One shared Gson for parsing server payloads, IM custom data and cached JSON, plus flattening
 * request objects into query maps.
 *
 * Gson reflects on fields, so Kotlin classes need no adapters; it skips null fields when writing.
 * Callers reach it as JsonParser.x, JsonParser.instance.x, JsonParser.getInstance().x,
 * JsonParser.parser().x or JsonParser.mapper.x; all of them are this object.
 */
object JsonParser {

    @get:JvmName("gsonInstance")
    @JvmStatic
    val gson: Gson = Gson()

    @get:JvmName("instance")
    @JvmStatic
    val instance: JsonParser
        get() = this

    @JvmStatic
    val mapper: JsonParser
        get() = this

    @JvmStatic
    fun getInstance(): JsonParser = this

    @JvmStatic
    fun parser(): JsonParser = this

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /**
     * Parses with Gson's own rules: null or empty text gives null, malformed text throws
     * JsonSyntaxException.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /** The short name some callers use for [fromJson]. */
    @JvmStatic
    fun <T> n(json: String?, clazz: Class<T>): T = fromJson(json, clazz)

    /**
     * Flattens an object's top-level fields into a query map. Null fields are left out, since
     * Gson skips them and Retrofit's @QueryMap rejects null values. Numbers, strings and booleans
     * keep their kind, and nested objects or arrays become their JSON text.
     */
    @JvmStatic
    fun toMap(any: Any?): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val tree = gson.toJsonTree(any)
        if (!tree.isJsonObject) {
            return map
        }
        for ((key, value) in tree.asJsonObject.entrySet()) {
            toQueryValue(value)?.let { map[key] = it }
        }
        return map
    }

    private fun toQueryValue(element: JsonElement): Any? {
        if (element.isJsonNull) {
            return null
        }
        if (!element.isJsonPrimitive) {
            return element.toString()
        }
        val primitive: JsonPrimitive = element.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> toNumber(primitive.asString)
            else -> primitive.asString
        }
    }

    /**
     * Gson writes whole-number fields without a point and floating ones with it, so the field's
     * kind survives: an Int 2 stays 2 and a Double 2.0 stays 2.0.
     */
    private fun toNumber(text: String): Number {
        if (text.any { it == '.' || it == 'e' || it == 'E' }) {
            return text.toDouble()
        }
        val whole = BigInteger(text)
        return when {
            whole.bitLength() < 32 -> whole.toInt()
            whole.bitLength() < 64 -> whole.toLong()
            else -> whole
        }
    }
}
