/*
 * Converts between JSON objects and UserBaseInfoResponse values using Moshi. Reading walks the
 * object's keys once and matches each against a fixed option table. Each value goes to a per-type
 * adapter held in a field, and the results collect in local variables, while two bitmasks record
 * which of five keys with defaults were seen. When all five are present the object is built with a
 * direct constructor call; otherwise a constructor is looked up by reflection, cached in a
 * volatile field, and handed the masks so that absent parameters take their defaults. Writing
 * emits all 41 keys in a fixed order through the same adapters.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from moshi here at construction, so building this adapter is
 * the costly step and each later parse only reuses them.
 */
class UserBaseInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserBaseInfoResponse>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so entries 0 to 40
     * must stay in the same order as the when branches there. Inserting or reordering a name
     * without renumbering those branches would route values into the wrong variables and mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "avatarBig",
        "nickname", "ttno", "height", "sex", "birthday", "age", "teenState", "phone", "idCardState",
        "idCardName", "idCardNumber", "idCardAvatar", "thirdAccount", "bankCard", "bankCards",
        "avatarStatus", "career", "assets", "purpose", "homeCityId", "homeProvinceId", "homeCity",
        "homeProvince", "nowCityId", "nowProvinceId", "nowCity", "nowProvince", "figureAuditStatus",
        "figureText", "isShowUserInfoReward", "enjoyFirstRechargeActivity", "firstRechargeBanner",
        "inviteText", "isVip", "bgVideo", "decoration", "pinned", "state")

    /**
     * Non-null String adapter shared by uid and nickname. The trailing name only labels the field
     * in Moshi's error reporting, which is why one adapter can serve several keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    /**
     * Shared by every optional string key, so a JSON null reads back as null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Primitive int adapter shared by all required numeric keys, such as sex, age and the city and
     * province ids. A null in the JSON for any of them ends in an unexpectedNull error in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sex")

    /**
     * Reads thirdAccount as a list of ThirdBean. fromJson rejects a null result, so this key may
     * be absent but never null.
     */
    private val listOfThirdBeanAdapter: JsonAdapter<List<ThirdBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThirdBean::class.java), emptySet(),
            "thirdAccount")

    /**
     * A single nullable BankInfo object. bankCard has no mask bit, so when it is absent the local
     * stays null.
     */
    private val nullableBankInfoAdapter: JsonAdapter<BankInfo?> =
        moshi.adapter(BankInfo::class.java, emptySet(), "bankCard")

    /**
     * Same list shape as above, but with BankInfo elements and null allowed; it is used only for
     * bankCards.
     */
    private val nullableListOfBankInfoAdapter: JsonAdapter<List<BankInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BankInfo::class.java), emptySet(),
            "bankCards")

    /**
     * Boxed Int, so that isShowUserInfoReward, enjoyFirstRechargeActivity and state can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isShowUserInfoReward")

    /**
     * Boxed Boolean for isVip, which keeps null distinct from false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVip")

    private val nullableDecorationBeanAdapter: JsonAdapter<DecorationBean?> =
        moshi.adapter(DecorationBean::class.java, emptySet(), "decoration")

    /**
     * Primitive Boolean for pinned. fromJson turns a null read into an unexpectedNull error, so
     * pinned may be omitted but never null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pinned")

    /**
     * Caches the reflective constructor used when some keys with defaults are missing. The
     * volatile write lets other threads see it once found, and a concurrent first use at most
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserBaseInfoResponse>? = null

    /**
     * A capacity of 42 matches the length of the fixed text this builder holds.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserBaseInfoResponse").append(')') }

    /**
     * Reads exactly one JSON object. Unknown keys are skipped, and a repeated key overwrites the
     * earlier value. Required keys are checked only after the whole object is consumed: a missing
     * required key reports missingProperty, while an explicit null reports unexpectedNull at the
     * moment it is read.
     */
    override fun fromJson(reader: JsonReader): UserBaseInfoResponse {
        var uid: String? = null
        var avatar: String? = null
        var avatarBig: String? = null
        var nickname: String? = null
        var ttno: String? = null
        var height: String? = null
        var sex: Int? = null
        var birthday: String? = null
        var age: Int? = null
        var teenState: Int? = null
        var phone: String? = null
        var idCardState: Int? = null
        var idCardName: String? = null
        var idCardNumber: String? = null
        var idCardAvatar: String? = null
        var thirdAccount: List<ThirdBean>? = null
        var bankCard: BankInfo? = null
        var bankCards: List<BankInfo>? = null
        var avatarStatus: Int? = null
        var career: String? = null
        var assets: String? = null
        var purpose: String? = null
        var homeCityId: Int? = null
        var homeProvinceId: Int? = null
        var homeCity: String? = null
        var homeProvince: String? = null
        var nowCityId: Int? = null
        var nowProvinceId: Int? = null
        var nowCity: String? = null
        var nowProvince: String? = null
        var figureAuditStatus: Int? = null
        var figureText: String? = null
        var isShowUserInfoReward: Int? = null
        var enjoyFirstRechargeActivity: Int? = null
        var firstRechargeBanner: String? = null
        var inviteText: String? = null
        var isVip: Boolean? = null
        var bgVideo: String? = null
        var decoration: DecorationBean? = null
        // Unlike the other locals, this starts as false. It is passed on only when pinned was read
        // or when bit 7 of mask1 is still set, and in the latter case the mask makes the
        // constructor take the declared default instead.
        var pinned: Boolean? = false
        var state: Int? = null
        // Both masks start with every bit set. Bit n of mask0 stands for option index n, and bit n
        // of mask1 for index 32 + n. Reading a key that has a default clears its bit, so a set bit
        // means that parameter should take its default. Only five bits are ever cleared: bits 15
        // and 17 in mask0, and bits 0, 1 and 7 in mask1.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 when the name is not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped to leave the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required key: a JSON null fails at once with unexpectedNull naming the key,
                // while an absent key is caught later by missingProperty.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                    reader)
                // Optional keys without a mask bit treat absent and null alike: the local stays
                // null and is passed straight to the constructor.
                1 -> avatar = nullableStringAdapter.fromJson(reader)
                2 -> avatarBig = nullableStringAdapter.fromJson(reader)
                3 -> nickname = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("nickname", "nickname", reader)
                4 -> ttno = nullableStringAdapter.fromJson(reader)
                5 -> height = nullableStringAdapter.fromJson(reader)
                6 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                    reader)
                7 -> birthday = nullableStringAdapter.fromJson(reader)
                8 -> age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                    reader)
                9 -> teenState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teenState",
                    "teenState", reader)
                10 -> phone = nullableStringAdapter.fromJson(reader)
                11 -> idCardState = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("idCardState", "idCardState", reader)
                12 -> idCardName = nullableStringAdapter.fromJson(reader)
                13 -> idCardNumber = nullableStringAdapter.fromJson(reader)
                14 -> idCardAvatar = nullableStringAdapter.fromJson(reader)
                15 -> {
                    thirdAccount = listOfThirdBeanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("thirdAccount", "thirdAccount", reader)
                    // 0xffff7fff clears bit 15, matching option index 15. This marks that the
                    // value came from the JSON and no default is needed.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> bankCard = nullableBankInfoAdapter.fromJson(reader)
                17 -> {
                    bankCards = nullableListOfBankInfoAdapter.fromJson(reader)
                    // Clears bit 17 for index 17. The bit is cleared even when the JSON value is
                    // null, so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> avatarStatus = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("avatarStatus", "avatarStatus", reader)
                19 -> career = nullableStringAdapter.fromJson(reader)
                20 -> assets = nullableStringAdapter.fromJson(reader)
                21 -> purpose = nullableStringAdapter.fromJson(reader)
                22 -> homeCityId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("homeCityId", "homeCityId", reader)
                23 -> homeProvinceId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("homeProvinceId", "homeProvinceId", reader)
                24 -> homeCity = nullableStringAdapter.fromJson(reader)
                25 -> homeProvince = nullableStringAdapter.fromJson(reader)
                26 -> nowCityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nowCityId",
                    "nowCityId", reader)
                27 -> nowProvinceId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("nowProvinceId", "nowProvinceId", reader)
                28 -> nowCity = nullableStringAdapter.fromJson(reader)
                29 -> nowProvince = nullableStringAdapter.fromJson(reader)
                30 -> figureAuditStatus = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("figureAuditStatus", "figureAuditStatus", reader)
                31 -> figureText = nullableStringAdapter.fromJson(reader)
                32 -> {
                    isShowUserInfoReward = nullableIntAdapter.fromJson(reader)
                    // Index 32 maps to bit 0 of mask1 (32 - 32), which 0xfffffffe clears.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    enjoyFirstRechargeActivity = nullableIntAdapter.fromJson(reader)
                    // Index 33 maps to bit 1, which 0xfffffffd clears.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> firstRechargeBanner = nullableStringAdapter.fromJson(reader)
                35 -> inviteText = nullableStringAdapter.fromJson(reader)
                36 -> isVip = nullableBooleanAdapter.fromJson(reader)
                37 -> bgVideo = nullableStringAdapter.fromJson(reader)
                38 -> decoration = nullableDecorationBeanAdapter.fromJson(reader)
                39 -> {
                    pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned",
                        "pinned", reader)
                    // Index 39 maps to bit 7 (39 - 32), which 0xffffff7f clears. This comes after
                    // the null check, so a null pinned throws before the mask changes.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                // state has no mask bit, so absent and null both give null.
                40 -> state = nullableIntAdapter.fromJson(reader)
            }
        }
        // This must come before construction, so that the reader ends after this object whichever
        // branch below runs.
        reader.endObject()
        // The direct path needs all five keys with defaults to be present: 0xfffd7fff is every bit
        // except 15 and 17, and 0xffffff7c is every bit except 0, 1 and 7. For example, JSON with
        // thirdAccount and pinned but without bankCards or the two reward flags leaves mask0 =
        // 0xffff7fff and mask1 = 0xffffff7f, so the else branch runs.
        if (mask0 == 0xfffd7fff.toInt() && mask1 == 0xffffff7c.toInt()) {
            // Every key with a default was read before this point, so the casts below see read
            // values. thirdAccount and pinned are already known to be non-null, because their
            // reads reject null.
            return UserBaseInfoResponse(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                avatar = avatar,
                avatarBig = avatarBig,
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                ttno = ttno,
                height = height,
                sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
                birthday = birthday,
                age = age ?: throw Util.missingProperty("age", "age", reader),
                teenState = teenState ?: throw Util.missingProperty("teenState", "teenState", reader),
                phone = phone,
                idCardState = idCardState ?: throw Util.missingProperty("idCardState", "idCardState",
                    reader),
                idCardName = idCardName,
                idCardNumber = idCardNumber,
                idCardAvatar = idCardAvatar,
                thirdAccount = thirdAccount as MutableList<ThirdBean>,
                bankCard = bankCard,
                bankCards = bankCards as MutableList<BankInfo>?,
                avatarStatus = avatarStatus ?: throw Util.missingProperty("avatarStatus",
                    "avatarStatus", reader),
                career = career,
                assets = assets,
                purpose = purpose,
                homeCityId = homeCityId ?: throw Util.missingProperty("homeCityId", "homeCityId",
                    reader),
                homeProvinceId = homeProvinceId ?: throw Util.missingProperty("homeProvinceId",
                    "homeProvinceId", reader),
                homeCity = homeCity,
                homeProvince = homeProvince,
                nowCityId = nowCityId ?: throw Util.missingProperty("nowCityId", "nowCityId", reader),
                nowProvinceId = nowProvinceId ?: throw Util.missingProperty("nowProvinceId",
                    "nowProvinceId", reader),
                nowCity = nowCity,
                nowProvince = nowProvince,
                figureAuditStatus = figureAuditStatus ?: throw
                    Util.missingProperty("figureAuditStatus", "figureAuditStatus", reader),
                figureText = figureText,
                isShowUserInfoReward = isShowUserInfoReward,
                enjoyFirstRechargeActivity = enjoyFirstRechargeActivity,
                firstRechargeBanner = firstRechargeBanner,
                inviteText = inviteText,
                isVip = isVip,
                bgVideo = bgVideo,
                decoration = decoration,
                pinned = pinned as Boolean,
                state = state
            )
        } else {
            // Reuses the cached constructor when one has already been found; otherwise it is
            // looked up below and stored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
            // The parameter list must mirror the constructor exactly: the 41 property types in
            // options order, using primitive Int and Boolean for required fields and boxed types
            // for nullable ones, followed by two int masks and the default-constructor marker. If
            // a property's type, order or nullability in UserBaseInfoResponse changes without this
            // list changing too, the lookup throws NoSuchMethodException.
            val constructor: Constructor<UserBaseInfoResponse> = localConstructor ?:
            UserBaseInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, List::class.java, BankInfo::class.java, List::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, DecorationBean::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the found constructor in the volatile cache so that later parses skip the
                // reflective lookup.
                constructorRef = it }
            // Arguments follow the same order as the lookup above. Required values are checked
            // here as well, so a missing required key throws missingProperty on either path. For
            // each bit still set in mask0 or mask1, the constructor ignores the passed value
            // (null, or false for pinned) and uses that parameter's default. The final null fills
            // the marker slot.
            return constructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                avatar,
                avatarBig,
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                ttno,
                height,
                sex ?: throw Util.missingProperty("sex", "sex", reader),
                birthday,
                age ?: throw Util.missingProperty("age", "age", reader),
                teenState ?: throw Util.missingProperty("teenState", "teenState", reader),
                phone,
                idCardState ?: throw Util.missingProperty("idCardState", "idCardState", reader),
                idCardName,
                idCardNumber,
                idCardAvatar,
                thirdAccount,
                bankCard,
                bankCards,
                avatarStatus ?: throw Util.missingProperty("avatarStatus", "avatarStatus", reader),
                career,
                assets,
                purpose,
                homeCityId ?: throw Util.missingProperty("homeCityId", "homeCityId", reader),
                homeProvinceId ?: throw Util.missingProperty("homeProvinceId", "homeProvinceId",
                    reader),
                homeCity,
                homeProvince,
                nowCityId ?: throw Util.missingProperty("nowCityId", "nowCityId", reader),
                nowProvinceId ?: throw Util.missingProperty("nowProvinceId", "nowProvinceId", reader),
                nowCity,
                nowProvince,
                figureAuditStatus ?: throw Util.missingProperty("figureAuditStatus",
                    "figureAuditStatus", reader),
                figureText,
                isShowUserInfoReward,
                enjoyFirstRechargeActivity,
                firstRechargeBanner,
                inviteText,
                isVip,
                bgVideo,
                decoration,
                pinned,
                state,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one object with every key in options order. A null value is refused rather than
     * written as JSON null, so callers that need that must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: UserBaseInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional properties are still named here; whether a null value then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("avatarBig")
        nullableStringAdapter.toJson(writer, value.avatarBig)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("ttno")
        nullableStringAdapter.toJson(writer, value.ttno)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value.height)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("teenState")
        intAdapter.toJson(writer, value.teenState)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("idCardState")
        intAdapter.toJson(writer, value.idCardState)
        writer.name("idCardName")
        nullableStringAdapter.toJson(writer, value.idCardName)
        writer.name("idCardNumber")
        nullableStringAdapter.toJson(writer, value.idCardNumber)
        writer.name("idCardAvatar")
        nullableStringAdapter.toJson(writer, value.idCardAvatar)
        writer.name("thirdAccount")
        // thirdAccount uses the non-null list adapter, matching fromJson, which rejects null for
        // this key.
        listOfThirdBeanAdapter.toJson(writer, value.thirdAccount)
        writer.name("bankCard")
        nullableBankInfoAdapter.toJson(writer, value.bankCard)
        writer.name("bankCards")
        // bankCards goes through the nullable list adapter, so a null property is handled like any
        // other optional value.
        nullableListOfBankInfoAdapter.toJson(writer, value.bankCards)
        writer.name("avatarStatus")
        intAdapter.toJson(writer, value.avatarStatus)
        writer.name("career")
        nullableStringAdapter.toJson(writer, value.career)
        writer.name("assets")
        nullableStringAdapter.toJson(writer, value.assets)
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value.purpose)
        writer.name("homeCityId")
        intAdapter.toJson(writer, value.homeCityId)
        writer.name("homeProvinceId")
        intAdapter.toJson(writer, value.homeProvinceId)
        writer.name("homeCity")
        nullableStringAdapter.toJson(writer, value.homeCity)
        writer.name("homeProvince")
        nullableStringAdapter.toJson(writer, value.homeProvince)
        writer.name("nowCityId")
        intAdapter.toJson(writer, value.nowCityId)
        writer.name("nowProvinceId")
        intAdapter.toJson(writer, value.nowProvinceId)
        writer.name("nowCity")
        nullableStringAdapter.toJson(writer, value.nowCity)
        writer.name("nowProvince")
        nullableStringAdapter.toJson(writer, value.nowProvince)
        writer.name("figureAuditStatus")
        intAdapter.toJson(writer, value.figureAuditStatus)
        writer.name("figureText")
        nullableStringAdapter.toJson(writer, value.figureText)
        writer.name("isShowUserInfoReward")
        nullableIntAdapter.toJson(writer, value.isShowUserInfoReward)
        writer.name("enjoyFirstRechargeActivity")
        nullableIntAdapter.toJson(writer, value.enjoyFirstRechargeActivity)
        writer.name("firstRechargeBanner")
        nullableStringAdapter.toJson(writer, value.firstRechargeBanner)
        writer.name("inviteText")
        nullableStringAdapter.toJson(writer, value.inviteText)
        writer.name("isVip")
        nullableBooleanAdapter.toJson(writer, value.isVip)
        writer.name("bgVideo")
        nullableStringAdapter.toJson(writer, value.bgVideo)
        writer.name("decoration")
        nullableDecorationBeanAdapter.toJson(writer, value.decoration)
        writer.name("pinned")
        // pinned uses the primitive adapter, so it is written as a plain boolean rather than
        // through a nullable path.
        booleanAdapter.toJson(writer, value.pinned)
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
