/*
 * Converts DecorationBean to and from JSON in the form of a Moshi generated adapter. fromJson
 * matches each key by its index in options, reads its value with the sub-adapter for that type,
 * and tracks in a bitmask whether colorNickname, the only parameter with a default, was present.
 * When it was, the public constructor is called directly. Otherwise the synthetic default-argument
 * constructor is found by reflection, cached, and called with the mask. toJson writes all nine
 * properties in declaration order.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecorationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DecorationBean>() {
    /**
     * The position of each name here is the number that selectName returns, so this list and the
     * when branches in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prettyNumber",
            "prettyNumberPic", "pendant", "title", "avatarFrame", "cardPic", "leftBubble",
            "rightBubble", "colorNickname")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "prettyNumber")

    private val nullableTitleBeanAdapter: JsonAdapter<TitleBean?> =
            moshi.adapter(TitleBean::class.java, emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "colorNickname")

    /**
     * The constructor is looked up lazily and cached. Volatile makes the cached value visible
     * across threads, and if two threads race, the lookup just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<DecorationBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DecorationBean").append(')')
    }

    override fun fromJson(reader: JsonReader): DecorationBean {
        var prettyNumber: String? = null
        var prettyNumberPic: String? = null
        var pendant: String? = null
        var title: TitleBean? = null
        var avatarFrame: String? = null
        var cardPic: String? = null
        var leftBubble: String? = null
        var rightBubble: String? = null
        var colorNickname: List<String>? = null
        // Each cleared bit marks a parameter that was read and must not take its default value
        var mask0 = -1
        reader.beginObject()
        // A key that appears more than once keeps its last value. A key that never appears leaves
        // its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prettyNumber = nullableStringAdapter.fromJson(reader)
                1 -> prettyNumberPic = nullableStringAdapter.fromJson(reader)
                2 -> pendant = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableTitleBeanAdapter.fromJson(reader)
                4 -> avatarFrame = nullableStringAdapter.fromJson(reader)
                5 -> cardPic = nullableStringAdapter.fromJson(reader)
                6 -> leftBubble = nullableStringAdapter.fromJson(reader)
                7 -> rightBubble = nullableStringAdapter.fromJson(reader)
                8 -> {
                    colorNickname = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 8 (0x100) stands for colorNickname, the ninth parameter. Clearing it
                    // tells the synthetic constructor to use the value that was read, even if it
                    // is null, instead of listOf().
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when colorNickname was present. For example, JSON with
        // no colorNickname key leaves mask0 at -1 and goes to the reflective path.
        if (mask0 == 0x100.inv()) {
            return DecorationBean(
                    prettyNumber,
                    prettyNumberPic,
                    pendant,
                    title,
                    avatarFrame,
                    cardPic,
                    leftBubble,
                    rightBubble,
                    colorNickname)
        }
        // This is the signature of the constructor Kotlin generates for default arguments: the
        // nine values, an Int mask, and a marker object that is passed as null.
        val localConstructor: Constructor<DecorationBean> = this.constructorRef
                ?: DecorationBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        TitleBean::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With bit 8 still set, the constructor replaces the null colorNickname with listOf(). The
        // other nullable fields have no default, so missing keys stay null.
        return localConstructor.newInstance(
                prettyNumber,
                prettyNumberPic,
                pendant,
                title,
                avatarFrame,
                cardPic,
                leftBubble,
                rightBubble,
                colorNickname,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter,
                        value_: DecorationBean?) {
        // Nullable values have to go through nullSafe(), which handles null before this method is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed on as null. Whether their names appear in the output then
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("prettyNumber")
        nullableStringAdapter.toJson(writer, value_.prettyNumber)

        writer.name("prettyNumberPic")
        nullableStringAdapter.toJson(writer, value_.prettyNumberPic)

        writer.name("pendant")
        nullableStringAdapter.toJson(writer, value_.pendant)

        writer.name("title")
        nullableTitleBeanAdapter.toJson(writer, value_.title)

        writer.name("avatarFrame")
        nullableStringAdapter.toJson(writer, value_.avatarFrame)

        writer.name("cardPic")
        nullableStringAdapter.toJson(writer, value_.cardPic)

        writer.name("leftBubble")
        nullableStringAdapter.toJson(writer, value_.leftBubble)

        writer.name("rightBubble")
        nullableStringAdapter.toJson(writer, value_.rightBubble)

        writer.name("colorNickname")
        nullableListOfStringAdapter.toJson(writer, value_.colorNickname)

        writer.endObject()
    }
}
