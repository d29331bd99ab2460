/*
 * Moshi adapter for ReportData. It reads and writes a JSON object whose only known key, msgList,
 * is delegated to a list-of-ReportMsg adapter taken from the Moshi instance.
 */
package com.garrovia.chat.common.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMHistoryUtil_ReportDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IMHistoryUtil.ReportData>() {
  public val options: JsonReader.Options = JsonReader.Options.of("msgList")

  private val msgListAdapter: JsonAdapter<List<IMHistoryUtil.ReportMsg>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IMHistoryUtil.ReportMsg::class.java),
      emptySet(), "msgList")

  public override fun fromJson(reader: JsonReader): IMHistoryUtil.ReportData {
    var msgList0: List<IMHistoryUtil.ReportMsg>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for msgList and -1 for other names, whose name and value are skipped;
      // a repeated msgList key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            // msgList
            msgList0 = msgListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgList",
                "msgList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for msgList already failed with unexpectedNull; a missing key fails here with
    // missingProperty, so a ReportData is never built without a list.
    return IMHistoryUtil.ReportData(
        msgList = msgList0 ?: throw Util.missingProperty("msgList", "msgList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IMHistoryUtil.ReportData?): Unit {
    // Refuses a null value instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msgList")
    msgListAdapter.toJson(writer, value_.msgList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("IMHistoryUtil.ReportData").append(')')
  }
}
