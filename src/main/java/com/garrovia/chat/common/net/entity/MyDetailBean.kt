/*
 * Holds one user's editable profile as returned by the server and carries it between Android
 * components as a Parcelable. The predicate methods turn integer status codes (0, 1 or 2) and
 * nullable or blank strings into the yes/no checks the UI needs. Creator.createFromParcel and
 * writeToParcel form a pair that must read and write exactly the same fields, in the same order
 * and with the same encodings. Any field added, removed or reordered on one side must be changed
 * on the other, or every later value is read from the wrong position.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * signState and audioState default to -1, which matches neither 0 nor 2. As a result, the checking
 * and warning tests for the wish and the audio both return false until a real state is set.
 */
data class MyDetailBean(
    val userInfoPercent: Int,
    val age: Int,
    var assets: String,
    var avatar: String,
    val userPhotos: List<LivePhotoBean> = ArrayList(),
    var nobilityLevelIcon: String?,
    var birthday: String,
    var career: String,
    var height: String,
    var weight: String,
    var annualIncome: String,
    var homeCityId: Int,
    var homeProvinceId: Int,
    var homeCity: String?,
    var homeProvince: String?,
    var nickname: String,
    var nowCityId: Int,
    var nowProvinceId: Int,
    var nowCity: String,
    var nowProvince: String?,
    val phone: String,
    var purpose: String,
    val sex: Int,
    var sign: String?,
    var audio: String?,
    var audioLength: Int,
    var bgImage: String,
    val star: String,
    val teenState: Int,
    val thirdAccount: List<ThirdBean>,
    val ttno: String,
    val uid: String,
    val nowAddressTip: String,
    val isDefaultAvatar: Int,

    var bodyPartSatisfied: MutableList<String>? = null,
    var bodyPartExpected: MutableList<String>? = null,

    val bgVideo: String,

    val bgVideoImage: String,
    val canEditBgVideo: Boolean,

    val decoration: DecorationBean? = null,

    var headSculptureStatus: Int,

    var avatarStatus: Int,
    val signState: Int = -1,
    val audioState: Int = -1,
    val bgVideoState: Int,
    val avatarTaskTip: String,
    val userPhotosTaskTip: String,
    val audioTaskTip: String,
    val videoTaskTip: String,
    val basicInfoTaskTip: String,
    val signTaskTip: String,
    val careerTips: String,
    val userInfoRewardTips: String
) : Parcelable {

    // Accepts state 0 or 1, so a video still under review also counts. For example, bgVideoState 0
    // with bgVideo "http…" gives true here but false from isVideoCover.
    fun isEditVideoCover(): Boolean {
        return (bgVideoState == 1 || bgVideoState == 0)
                && bgVideo.isNotBlank()
                && bgVideo.startsWith("http")
    }

    // Only the exact value 1 enables the default avatar. Any other integer, including 0 and -1,
    // gives false.
    val isDefaultAvatarEnabled: Boolean
        get() = isDefaultAvatar == 1

    // Uses the province alone, so a home city without a province still counts as empty.
    // Whitespace-only text also counts as empty.
    fun homeIsNotEmpty() = !homeProvince.isNullOrBlank()

    fun isAudioChecking(): Boolean {
        return audioState == 0
    }

    // Uses isNullOrEmpty rather than isNullOrBlank, so a sign made only of spaces counts as
    // present.
    fun isEmptyIntroduce() = sign.isNullOrEmpty()

    fun isEmptyVoiceSign() = audio.isNullOrEmpty()

    fun isFemale(): Boolean {
        return sex == 2
    }

    fun isMale(): Boolean {
        return sex == 1
    }

    fun isRealPortrait(): Boolean {
        return avatarStatus == 1
    }

    // A whitespace-only bgVideo counts as absent, so the upload prompt is shown.
    fun isUploadVideoTips(): Boolean {
        return bgVideo.isBlank()
    }

    fun isVedioCoverChecking(): Boolean {
        return bgVideoState == 0
    }

    // Requires the approved state 1 and an http(s) address. A blank value or a local path gives
    // false.
    fun isVideoCover(): Boolean {
        return bgVideoState == 1
                && bgVideo.isNotBlank()
                && bgVideo.startsWith("http")
    }

    fun isWarningAudioSign(): Boolean {
        return audioState == 2
    }

    fun isWarningPortrait(): Boolean {
        return headSculptureStatus == 2
    }

    fun isWarningRealPortrait(): Boolean {
        return avatarStatus == 2
    }

    fun isWarningVideoCover(): Boolean {
        return bgVideoState == 2
    }

    fun isWarningWish(): Boolean {
        return signState == 2
    }

    fun isWishChecking(): Boolean {
        return signState == 0
    }

    fun nowIsNotEmpty(): Boolean {
        return !nowProvince.isNullOrBlank()
    }

    // Checks male (1) first and then female (2). Any other sex code, such as 0, falls through to
    // the third fixed string.
    fun sexInfo(): String {
        return if (isMale()) {
            "\u7537"
        } else if (isFemale()) {
            "\u5973"
        } else {
            "\u672a\u77e5"
        }
    }

    // Rebuilds the object field by field in the order writeToParcel emits them. Each
    // readString()!! throws if a null was written for that non-null field.
    class Creator : Parcelable.Creator<MyDetailBean> {
        override fun createFromParcel(parcel: Parcel): MyDetailBean = MyDetailBean(
            userInfoPercent = parcel.readInt(),
            age = parcel.readInt(),
            assets = parcel.readString()!!,
            avatar = parcel.readString()!!,
            userPhotos = ArrayList<LivePhotoBean>().apply {
                // The count comes from the size that writeToParcel writes just before the photos.
                // A count of zero leaves an empty list.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(MyDetailBean::class.java.classLoader))
                }
            },
            nobilityLevelIcon = parcel.readString(),
            birthday = parcel.readString()!!,
            career = parcel.readString()!!,
            height = parcel.readString()!!,
            weight = parcel.readString()!!,
            annualIncome = parcel.readString()!!,
            homeCityId = parcel.readInt(),
            homeProvinceId = parcel.readInt(),
            homeCity = parcel.readString(),
            homeProvince = parcel.readString(),
            nickname = parcel.readString()!!,
            nowCityId = parcel.readInt(),
            nowProvinceId = parcel.readInt(),
            nowCity = parcel.readString()!!,
            nowProvince = parcel.readString(),
            phone = parcel.readString()!!,
            purpose = parcel.readString()!!,
            sex = parcel.readInt(),
            sign = parcel.readString(),
            audio = parcel.readString(),
            audioLength = parcel.readInt(),
            bgImage = parcel.readString()!!,
            star = parcel.readString()!!,
            teenState = parcel.readInt(),
            thirdAccount = ArrayList<ThirdBean>().apply {
                // Each ThirdBean is read inline through its generated creator, which mirrors the
                // writer calling it.writeToParcel directly rather than writeParcelable.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<ThirdBean>().createFromParcel(parcel))
                }
            },
            ttno = parcel.readString()!!,
            uid = parcel.readString()!!,
            nowAddressTip = parcel.readString()!!,
            isDefaultAvatar = parcel.readInt(),
            bodyPartSatisfied = parcel.createStringArrayList(),
            bodyPartExpected = parcel.createStringArrayList(),
            bgVideo = parcel.readString()!!,
            bgVideoImage = parcel.readString()!!,
            canEditBgVideo = parcel.readInt() != 0,
            decoration = if (parcel.readInt() == 0) null else DecorationBean.CREATOR.createFromParcel(parcel),
            headSculptureStatus = parcel.readInt(),
            avatarStatus = parcel.readInt(),
            signState = parcel.readInt(),
            audioState = parcel.readInt(),
            bgVideoState = parcel.readInt(),
            avatarTaskTip = parcel.readString()!!,
            userPhotosTaskTip = parcel.readString()!!,
            audioTaskTip = parcel.readString()!!,
            videoTaskTip = parcel.readString()!!,
            basicInfoTaskTip = parcel.readString()!!,
            signTaskTip = parcel.readString()!!,
            careerTips = parcel.readString()!!,
            userInfoRewardTips = parcel.readString()!!
        )

        /**
         * Returns an array of nulls that the caller fills, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<MyDetailBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyDetailBean> = Creator()
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // The write order here is the read order in Creator.createFromParcel. Both sides must change
    // together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userInfoPercent)
        dest.writeInt(age)
        dest.writeString(assets)
        dest.writeString(avatar)
        // The size is written first so that the reader knows how many repeat iterations to run.
        dest.writeInt(userPhotos.size)
        userPhotos.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(nobilityLevelIcon)
        dest.writeString(birthday)
        dest.writeString(career)
        dest.writeString(height)
        dest.writeString(weight)
        dest.writeString(annualIncome)
        dest.writeInt(homeCityId)
        dest.writeInt(homeProvinceId)
        dest.writeString(homeCity)
        dest.writeString(homeProvince)
        dest.writeString(nickname)
        dest.writeInt(nowCityId)
        dest.writeInt(nowProvinceId)
        dest.writeString(nowCity)
        dest.writeString(nowProvince)
        dest.writeString(phone)
        dest.writeString(purpose)
        dest.writeInt(sex)
        dest.writeString(sign)
        dest.writeString(audio)
        dest.writeInt(audioLength)
        dest.writeString(bgImage)
        dest.writeString(star)
        dest.writeInt(teenState)
        dest.writeInt(thirdAccount.size)
        thirdAccount.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(ttno)
        dest.writeString(uid)
        dest.writeString(nowAddressTip)
        dest.writeInt(isDefaultAvatar)
        // Null lists are allowed here. createStringArrayList on the reading side returns null for
        // them, so nullability survives the round trip.
        dest.writeStringList(bodyPartSatisfied)
        dest.writeStringList(bodyPartExpected)
        dest.writeString(bgVideo)
        dest.writeString(bgVideoImage)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (canEditBgVideo) 1 else 0)
        // The leading 0 or 1 flag tells the reader whether DecorationBean data follows. Without
        // it, a null decoration could not be told apart from the next int.
        if (decoration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            decoration.writeToParcel(dest, flags)
        }
        dest.writeInt(headSculptureStatus)
        dest.writeInt(avatarStatus)
        dest.writeInt(signState)
        dest.writeInt(audioState)
        // The five status codes are written as raw ints, so an unset -1 for sign or audio is kept
        // as -1.
        dest.writeInt(bgVideoState)
        dest.writeString(avatarTaskTip)
        dest.writeString(userPhotosTaskTip)
        dest.writeString(audioTaskTip)
        dest.writeString(videoTaskTip)
        dest.writeString(basicInfoTaskTip)
        dest.writeString(signTaskTip)
        dest.writeString(careerTips)
        // This is the last field, and it must remain the last value read by
        // Creator.createFromParcel.
        dest.writeString(userInfoRewardTips)
    }
}
