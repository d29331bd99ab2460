/*
 * Holds a user's decoration resources as an immutable value that Moshi reads and writes as JSON
 * through DecorationBeanJsonAdapter and that Android can pass in a Parcel. The write order in
 * writeToParcel and the read order in CREATOR must match exactly: three strings, a presence flag
 * followed by title, four strings, then the list.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecorationBean(
        val prettyNumber: String?,//靓号皮肤
        val prettyNumberPic: String?,//靓号图标
        val pendant: String?,//个人头像框
        val title: TitleBean?,//座驾
        val avatarFrame: String?,//头像框
        val cardPic: String?,//卡片
        val leftBubble: String?,//对方气泡
        val rightBubble: String?,//自己气泡

        val colorNickname: List<String>? = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecorationBean> = object : Parcelable.Creator<DecorationBean> {
            override fun createFromParcel(parcel: Parcel) =
                    DecorationBean(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                TitleBean.CREATOR.createFromParcel(parcel)
                            },
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.createStringArrayList())

            // The slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<DecorationBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prettyNumber)
        out.writeString(prettyNumberPic)
        out.writeString(pendant)
        // The flag is needed because a nullable nested Parcelable cannot be written directly, and
        // createFromParcel reads it before any TitleBean data.
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        out.writeString(avatarFrame)
        out.writeString(cardPic)
        out.writeString(leftBubble)
        out.writeString(rightBubble)
        // A null list survives the round trip as null, because createStringArrayList returns null
        // for it, so the listOf() default does not apply to parceled data.
        out.writeStringList(colorNickname)
    }
}
