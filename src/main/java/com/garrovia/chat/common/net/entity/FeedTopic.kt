package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 动态话题。Parcelable is written by hand, like LifeMoment, because LifeMoment reads a nested
 * topic through FeedTopic.CREATOR, which a @Parcelize class does not expose to Kotlin code.
 * createFromParcel must read the fields in the order writeToParcel writes them.
 */
data class FeedTopic(
    val id: Int = 0,
    val title: String = "",
    val pic: String? = null,
    val intro: String = "",
    val useCount: String = "",
    val tabList: List<TitleTab>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(pic)
        parcel.writeString(intro)
        parcel.writeString(useCount)
        parcel.writeTypedList(tabList)
    }

    companion object CREATOR : Parcelable.Creator<FeedTopic> {
        override fun createFromParcel(parcel: Parcel): FeedTopic {
            val id = parcel.readInt()
            val title = parcel.readString() ?: ""
            val pic = parcel.readString()
            val intro = parcel.readString() ?: ""
            val useCount = parcel.readString() ?: ""
            val tabList = parcel.createTypedArrayList(parcelableCreator<TitleTab>())
            return FeedTopic(id, title, pic, intro, useCount, tabList)
        }

        override fun newArray(size: Int): Array<FeedTopic?> = arrayOfNulls(size)
    }
}
