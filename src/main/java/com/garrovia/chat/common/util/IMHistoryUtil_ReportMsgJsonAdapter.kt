/*
 * Converts an IMHistoryUtil.ReportMsg to and from a JSON object with ten fixed keys using Moshi.
 * fromJson reads the keys in any order into local variables, then builds a default ReportMsg and
 * overwrites only the fields the JSON supplied. toJson writes all ten keys in a fixed order. Three
 * keys map to differently named properties: "customType" to type, "text" to content and "type" to
 * elemType, so the two meanings of "type" must not be swapped when editing.
 */
package com.garrovia.chat.common.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IMHistoryUtil_ReportMsgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMHistoryUtil.ReportMsg>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches in
   * fromJson match, so reordering this list without renumbering those branches sends values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customType", "giftId",
      "imageURL", "msgID", "nickName", "sender", "soundURL", "text", "timestamp", "type")

  /**
   * The boxed Int type lets an explicit JSON null be read for customType instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftId")

  /**
   * Shared by msgID, nickName and sender, which do not accept null: a JSON null for any of them
   * makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msgID")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): IMHistoryUtil.ReportMsg {
    // Each _set flag separates a key that is present with a null value from a key that is absent:
    // an explicit null overwrites the default, while an absent key leaves it untouched.
    var customType: Int? = null
    var customType_set = false
    var giftId: String? = null
    var giftId_set = false
    var imageUrl: String? = null
    var imageUrl_set = false
    // Non-null fields need no flag, because a null left here can only mean the key was absent.
    var msgId: String? = null
    var nickName: String? = null
    var sender: String? = null
    var soundUrl: String? = null
    var soundUrl_set = false
    var content: String? = null
    var content_set = false
    var timestamp: Long? = null
    var elemType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customType = nullableIntAdapter.fromJson(reader)
          customType_set = true
        }
        1 -> {
          giftId = nullableStringAdapter.fromJson(reader)
          giftId_set = true
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          imageUrl_set = true
        }
        3 -> {
          // For example, {"msgID": null} fails with an exception naming msgID and the reader
          // position, rather than keeping the default.
          msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgID", "msgID",
              reader)
        }
        4 -> {
          nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
              "nickName", reader)
        }
        5 -> {
          sender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender",
              reader)
        }
        6 -> {
          soundUrl = nullableStringAdapter.fromJson(reader)
          soundUrl_set = true
        }
        7 -> {
          content = nullableStringAdapter.fromJson(reader)
          content_set = true
        }
        8 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        9 -> {
          elemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ReportMsg is built with its no-argument constructor, so any key missing from the JSON keeps
    // whatever initial value the class gives it.
    val result = IMHistoryUtil.ReportMsg()
    if (customType_set) {
      result.type = customType
    }
    if (giftId_set) {
      result.giftId = giftId
    }
    if (imageUrl_set) {
      result.imageUrl = imageUrl
    }
    // A missing required key is not an error: JSON without "msgID" leaves result.msgId at its
    // initial value.
    result.msgId = msgId ?: result.msgId
    result.nickName = nickName ?: result.nickName
    result.sender = sender ?: result.sender
    if (soundUrl_set) {
      result.soundUrl = soundUrl
    }
    if (content_set) {
      result.content = content
    }
    result.timestamp = timestamp ?: result.timestamp
    // The JSON key "type" ends up in elemType, while type itself was filled from "customType"
    // above.
    result.elemType = elemType ?: result.elemType
    return result
  }

  public override fun toJson(writer: JsonWriter, value: IMHistoryUtil.ReportMsg?) {
    if (value == null) {
      // A null ReportMsg is rejected outright, so callers must wrap this adapter with nullSafe()
      // to serialize nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written even when nullable values are null, and whether those null entries
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("customType")
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("giftId")
    nullableStringAdapter.toJson(writer, value.giftId)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("msgID")
    stringAdapter.toJson(writer, value.msgId)
    writer.name("nickName")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("sender")
    stringAdapter.toJson(writer, value.sender)
    writer.name("soundURL")
    nullableStringAdapter.toJson(writer, value.soundUrl)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("type")
    intAdapter.toJson(writer, value.elemType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IMHistoryUtil.ReportMsg").append(')')
    }
}
