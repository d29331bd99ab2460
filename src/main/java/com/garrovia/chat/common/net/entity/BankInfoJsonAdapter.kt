/*
 * Converts BankInfo to and from a JSON object keyed cardNo, idCard, name and id, passing each
 * value to a Moshi adapter for its type. Reading records in a bit mask whether name appeared, then
 * builds the object through the primary constructor or through a cached default-argument
 * constructor that supplies name's default.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankInfo>() {
  /**
   * Key order fixes the indices selectName returns below: 0 cardNo, 1 idCard, 2 name, 3 id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "idCard", "name", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Looked up reflectively on first need and then reused; volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<BankInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BankInfo").append(')') }

  override fun fromJson(reader: JsonReader): BankInfo {
    var cardNo: String? = null
    var idCard: String? = null
    var name: String? = null
    var id: Int? = null
    // All bits set means every defaulted parameter keeps its default; bit 2 matches name, the
    // third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key fails later as a missing
          // property.
          cardNo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardNo", "cardNo", reader)
        }
        1 -> {
          idCard = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("idCard", "idCard", reader)
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Clearing bit 2 gives 0xfffffffb and records that name came from JSON, even if its
          // value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> id = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON without a name key leaves mask0 at -1, so the else branch runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      BankInfo(
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "cardNo", reader),
        idCard = idCard ?: throw Util.missingProperty("idCard", "idCard", reader),
        name = name,
        id = id
      )
    } else {
      val localConstructorRef = this.constructorRef ?:
          BankInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 2 still set in mask0 makes this constructor fill in name's default; the trailing null
      // fills the marker slot.
      localConstructorRef.newInstance(
        cardNo ?: throw Util.missingProperty("cardNo", "cardNo", reader),
        idCard ?: throw Util.missingProperty("idCard", "idCard", reader),
        name,
        id,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BankInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cardNo")
    stringAdapter.toJson(writer, value.cardNo)
    writer.name("idCard")
    stringAdapter.toJson(writer, value.idCard)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
