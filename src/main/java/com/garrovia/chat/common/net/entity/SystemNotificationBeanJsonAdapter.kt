/*
 * Moshi adapter that maps SystemNotificationBean to and from a JSON object with router and text
 * keys. fromJson reads each field into a local variable and records which keys appeared. It then
 * copies only those onto a new bean, so missing keys keep the bean's empty-string defaults. toJson
 * writes router, then text, through the shared nullable string adapter.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemNotificationBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemNotificationBean>() {
    /**
     * The order here sets the when indices below: 0 is router and 1 is text, and selectName
     * returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("router", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "router")

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SystemNotificationBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SystemNotificationBean {
        var router: String? = null
        var text: String? = null
        // The _set flags tell a key sent as JSON null apart from a missing key: {"text":null} sets
        // text to null, while {} leaves it as "".
        var router_set: Boolean = false
        var text_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // router
                    router = nullableStringAdapter.fromJson(reader)
                    router_set = true
                }

                1 -> {
                    // text
                    text = nullableStringAdapter.fromJson(reader)
                    text_set = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SystemNotificationBean()
        if (router_set) result.router = router
        if (text_set) result.text = text
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SystemNotificationBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("router")
        nullableStringAdapter.toJson(writer, value_.router)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
