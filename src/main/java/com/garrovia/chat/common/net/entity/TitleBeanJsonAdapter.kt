/*
 * Converts TitleBean to and from JSON with Moshi. fromJson matches each name against options,
 * stores each value in a local, and builds the bean once the object ends. toJson writes the three
 * fields in a fixed order, and both directions hand values to the int and string adapters.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TitleBean>() {
    /**
     * selectName returns the index in this list, so the 0, 1 and 2 branches in fromJson depend on
     * this order.
     */
    private val options = JsonReader.Options.of("width", "height", "icon")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * The capacity of 31 equals the length of GeneratedJsonAdapter(TitleBean).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TitleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TitleBean? {
        // Null here means the key has not been seen yet.
        var width: Int? = null
        var height: Int? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, and a repeated key overwrites the earlier value.
                0 -> width =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> height =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                2 -> icon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws, so {"width":1,"height":2} fails on icon.
        return TitleBean(
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TitleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
