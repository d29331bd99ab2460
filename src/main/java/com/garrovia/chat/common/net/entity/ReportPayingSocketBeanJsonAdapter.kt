/*
 * Converts ReportPayingSocketBean to and from a JSON object with the keys userId, status and
 * expireTime, using Moshi's string and int adapters. fromJson collects each key into a nullable
 * local, skips unknown keys and builds the bean only after the whole object is read. toJson writes
 * all three keys in a fixed order.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportPayingSocketBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportPayingSocketBean>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 is userId, 1 is status
     * and 2 is expireTime.
     */
    private val options = JsonReader.Options.of(
        "userId",
        "status",
        "expireTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "userId"
    )

    /**
     * Shared by status and expireTime, which are both read as primitive ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "status"
    )

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("ReportPayingSocketBean")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReportPayingSocketBean {
        var userId: String? = null
        var status: Int? = null
        var expireTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once instead of being treated as
                // absent.
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userId", "userId", reader
                    )

                1 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )

                2 -> expireTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "expireTime", "expireTime", reader
                    )

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws missingProperty.
        // For example, {"userId":"a","status":1} fails on expireTime.
        return ReportPayingSocketBean(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            expireTime = expireTime ?: throw Util.missingProperty("expireTime", "expireTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportPayingSocketBean?) {
        // A null bean is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("expireTime")
        intAdapter.toJson(writer, value.expireTime)
        writer.endObject()
    }
}
