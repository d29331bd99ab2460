/*
 * Holds a user's profile as decoded from JSON by a Moshi-generated adapter, and flattens it into
 * an Android Parcel so it can be passed between components. The small predicate methods turn
 * integer status fields into booleans by comparing them with 1. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Nullable objects,
 * nullable lists and boxed numbers or booleans get a leading presence int, so the reader knows
 * whether a value follows. Any added, removed or reordered field has to change on both sides
 * together, or every later read shifts.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class UserBaseInfoResponse(
    val uid: String,          //用户id
    val avatar: String?,      //用户头像
    val avatarBig: String?,
    val nickname: String,     //昵称
    val ttno: String?,        //TT号
    val height: String?,          //身高
    val sex: Int,             //性别
    val birthday: String?,    //生日
    val age: Int,             //年龄
    var teenState: Int,            //青少年模式
    var phone: String?,           //手机号
    var idCardState: Int,          //实名状态 【1已实名】
    var idCardName: String?,      //实名姓名
    var idCardNumber: String?,    //实名编号
    val idCardAvatar: String?,    //实名后的头像
    var thirdAccount: MutableList<ThirdBean> = ArrayList(),    //第三方账号绑定信息
    var bankCard: BankInfo?,      //银行卡信息
    var bankCards: MutableList<BankInfo>? = ArrayList(),
    var avatarStatus: Int,      //形象认证状态 1 通过
    val career: String?,           //职业
    val assets: String?,          //资产
    val purpose: String?,         //目的
    var homeCityId: Int,           //城市id
    var homeProvinceId: Int,       //省份id
    var homeCity: String?,        //市名
    var homeProvince: String?,    //省份名称
    var nowCityId: Int,            //城市id
    var nowProvinceId: Int,        //省份id
    var nowCity: String?,         //市名
    var nowProvince: String?,     //省份名称
    var figureAuditStatus: Int,    //是否形象认证【1=是】
    var figureText: String?,      //形象认证身份
    var isShowUserInfoReward: Int? = 0,
    var enjoyFirstRechargeActivity: Int? = 0,
    var firstRechargeBanner: String?,//首冲banner
    var inviteText: String?,//邀请文案
    var isVip: Boolean?,
    var bgVideo: String?,
    val decoration : DecorationBean?,
    var pinned :Boolean = false,
    var state :Int? //在线状态
) : Parcelable{

    // True only when both the province and city names are non-null and non-empty, so province "X"
    // with a null city gives false. The numeric ids are not consulted.
    fun homeIsNotEmpty(): Boolean {
        return !homeProvince.isNullOrEmpty() && !homeCity.isNullOrEmpty()
    }

    // Same rule as homeIsNotEmpty, applied to the current-location names.
    fun nowIsNotEmpty(): Boolean {
        return !nowProvince.isNullOrEmpty() && !nowCity.isNullOrEmpty()
    }

    // Only the value 1 counts as verified; 0, 2 or any other number gives false.
    fun isRealName(): Boolean {
        return idCardState == 1
    }

    fun isRealPortrait(): Boolean {
        return avatarStatus == 1
    }

    fun isFigureAuditStatus(): Boolean {
        return figureAuditStatus == 1
    }

    // enjoyFirstRechargeActivity is a nullable Int, and null == 1 is false, so a missing value
    // reads as not eligible.
    fun isFirstTopup(): Boolean {
        return enjoyFirstRechargeActivity == 1
    }

    // Returns 0 because nothing in the parcel needs special handling such as file descriptors.
    override fun describeContents() = 0

    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so nullable strings need no presence flag; the reader still
        // applies !! to uid and nickname.
        dest.writeString(uid)
        dest.writeString(avatar)
        dest.writeString(avatarBig)
        dest.writeString(nickname)
        dest.writeString(ttno)
        dest.writeString(height)
        dest.writeInt(sex)
        dest.writeString(birthday)
        dest.writeInt(age)
        dest.writeInt(teenState)
        dest.writeString(phone)
        dest.writeInt(idCardState)
        dest.writeString(idCardName)
        dest.writeString(idCardNumber)
        dest.writeString(idCardAvatar)
        // The list is non-null, so only its size is written, then each element. For two accounts
        // this gives the int 2 followed by two ThirdBean records.
        thirdAccount.run {
            dest.writeInt(this.size)
            this.forEach { bean ->
                bean.writeToParcel(dest, flags)
            }
        }
        // Writes 0 for null, otherwise 1 followed by the BankInfo's own fields.
        bankCard.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }
        // Writes up to two ints before the elements. Null writes just 0, an empty list writes 1
        // then 0, and three cards write 1, then 3, then three records.
        bankCards.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.size)
                this.forEach { bean ->
                    bean.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeInt(avatarStatus)
        dest.writeString(career)
        dest.writeString(assets)
        dest.writeString(purpose)
        dest.writeInt(homeCityId)
        dest.writeInt(homeProvinceId)
        dest.writeString(homeCity)
        dest.writeString(homeProvince)
        dest.writeInt(nowCityId)
        dest.writeInt(nowProvinceId)
        dest.writeString(nowCity)
        dest.writeString(nowProvince)
        dest.writeInt(figureAuditStatus)
        dest.writeString(figureText)
        // A boxed Int uses a flag and then the value, so null becomes 0 and 5 becomes 1 then 5.
        // The reader restores null here, not the constructor default of 0.
        isShowUserInfoReward.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        enjoyFirstRechargeActivity.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeString(firstRechargeBanner)
        dest.writeString(inviteText)
        // The nullable Boolean becomes a flag plus 1 or 0, which gives three readable states.
        isVip.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (this) 1 else 0)
            }
        }
        dest.writeString(bgVideo)
        // Read back through DecorationBean.CREATOR, so DecorationBean must write its fields in the
        // order its creator reads them.
        decoration.run{
            if(this==null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest,flags)
            }
        }
        // pinned is non-null, so it is a single int with no presence flag.
        dest.writeInt(if (pinned) 1 else 0)
        // state is the last value written and must stay the last value read in createFromParcel.
        state.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
    }

    // Android looks up Parcelable creators through a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<UserBaseInfoResponse> {
        /**
         * Kotlin evaluates named arguments in the order written at the call site, so this list
         * must follow the write order exactly. A null uid or nickname in the parcel throws at the
         * !!.
         */
        override fun createFromParcel(parcel: Parcel) = UserBaseInfoResponse(
            uid = parcel.readString()!!,
            avatar = parcel.readString(),
            avatarBig = parcel.readString(),
            nickname = parcel.readString()!!,
            ttno = parcel.readString(),
            height = parcel.readString(),
            sex = parcel.readInt(),
            birthday = parcel.readString(),
            age = parcel.readInt(),
            teenState = parcel.readInt(),
            phone = parcel.readString(),
            idCardState = parcel.readInt(),
            idCardName = parcel.readString(),
            idCardNumber = parcel.readString(),
            idCardAvatar = parcel.readString(),
            thirdAccount = mutableListOf<ThirdBean>().apply {
                // parcelableCreator obtains ThirdBean's Parcelable.Creator, and the count read
                // first tells repeat how many records to consume.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<ThirdBean>().createFromParcel(parcel))
                }
            },
            bankCard = if (parcel.readInt() == 0) null else parcelableCreator<BankInfo>().createFromParcel(parcel),
            bankCards = if (parcel.readInt() == 0) null else mutableListOf<BankInfo>().apply {
                // This count is read only after the presence int was 1, matching the two-int
                // prefix the writer produces.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<BankInfo>().createFromParcel(parcel))
                }
            },
            avatarStatus = parcel.readInt(),
            career = parcel.readString(),
            assets = parcel.readString(),
            purpose = parcel.readString(),
            homeCityId = parcel.readInt(),
            homeProvinceId = parcel.readInt(),
            homeCity = parcel.readString(),
            homeProvince = parcel.readString(),
            nowCityId = parcel.readInt(),
            nowProvinceId = parcel.readInt(),
            nowCity = parcel.readString(),
            nowProvince = parcel.readString(),
            figureAuditStatus = parcel.readInt(),
            figureText = parcel.readString(),
            isShowUserInfoReward = if (parcel.readInt() == 0) null else parcel.readInt(),
            enjoyFirstRechargeActivity = if (parcel.readInt() == 0) null else parcel.readInt(),
            firstRechargeBanner = parcel.readString(),
            inviteText = parcel.readString(),
            isVip = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            bgVideo = parcel.readString(),
            decoration = if (parcel.readInt() == 0) null else DecorationBean.CREATOR.createFromParcel(parcel),
            pinned = parcel.readInt() != 0,
            state = if(parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Provides typed arrays of nulls, as Parcelable.Creator requires for array unparcelling.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserBaseInfoResponse>(size)
    }

}
