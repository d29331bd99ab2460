/*
 * Login result data that can travel through Android Parcels, with serialization written by hand.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order. Each
 * nullable non-string field (isnew, punishData, baseInfo) is preceded by an int flag: 0 for null,
 * 1 for present. Strings are written directly, since a Parcel string may itself be null. Adding or
 * reordering a constructor field means changing both sides identically.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class LoginResponse(
        var isnew: Int? = 0,
        val uid: String? = "",
        val token: String? = "",
        var inviteCode: String? = "",
        var nickname: String? = "",
        var avatar: String? = "",
        val sex: Int,
        var loginType:Int,
        var punishData: PunishData?,
        var isPunished: Int,
        var baseInfo: UserBaseInfoResponse?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = object : Parcelable.Creator<LoginResponse> {
            // Reads in constructor order. For example, a stored isnew of 1 arrives as flag 1 then
            // value 1, giving isnew = 1. Flag 0 gives null with no further read for that field.
            override fun createFromParcel(parcel: Parcel): LoginResponse {
                return LoginResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcelableCreator<PunishData>().createFromParcel(parcel),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else UserBaseInfoResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<LoginResponse?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * Login mode codes, each a distinct int from 1 to 4.
         */
        const val FAST_PHONE_MODE = 4
        const val PHONE_MODE = 3
        const val QQ_MODE = 2
        const val WECHAT_MODE = 1
        const val LOGIN_MODE_KEY = "LOGIN_MODE_KEY"
    }

    /**
     * True only when isnew is exactly 1. Null, 0 or any other value yields false.
     */
    fun isNew(): Boolean {
        return isnew != null && isnew == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        if (isnew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isnew!!)
        }
        out.writeString(uid)
        out.writeString(token)
        out.writeString(inviteCode)
        out.writeString(nickname)
        out.writeString(avatar)
        out.writeInt(sex)
        out.writeInt(loginType)
        if (punishData == null){
            out.writeInt(0)}
        else {
            out.writeInt(1)
            punishData!!.writeToParcel(out, i)}
        out.writeInt(isPunished)
        if (baseInfo == null){
            out.writeInt(0)}
        else {
            out.writeInt(1)
            baseInfo!!.writeToParcel(out, i)}
    }


}
