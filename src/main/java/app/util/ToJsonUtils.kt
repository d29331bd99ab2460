package app.util

/**
 * Turns any object into JSON text for logs, such as payment SDK requests and results; it shares
 * [JsonParser]'s Gson.
 */
object ToJsonUtils {

    @JvmStatic
    fun getInstance(): ToJsonUtils = this

    @JvmStatic
    fun toJson(any: Any?): String = JsonParser.toJson(any)
}
