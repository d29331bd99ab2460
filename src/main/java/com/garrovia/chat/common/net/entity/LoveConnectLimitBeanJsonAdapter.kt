/*
 * Converts LoveConnectLimitBean to and from JSON objects with Moshi, delegating each field to a
 * String or Int adapter obtained from the Moshi instance. fromJson collects fields into nullable
 * locals while scanning keys and builds the bean only after the object closes, so key order does
 * not matter. toJson writes the three fields in a fixed order and rejects a null bean.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoveConnectLimitBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LoveConnectLimitBean>() {
    /**
     * selectName returns a position in this list, so the indexes 0, 1 and 2 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "type")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("LoveConnectLimitBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LoveConnectLimitBean {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        var type: Int? = null
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value. A JSON null for any field
            // throws at once, while an absent key throws only after endObject; for example
            // {"title":"a","type":2} fails on the missing content.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoveConnectLimitBean(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoveConnectLimitBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

}
