/*
 * Holds an icon's width, height and icon string, read from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleBean(
        val width: Int,
        val height: Int,
        val icon: String
) : Parcelable {
    /**
     * A Parcel keeps no field names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(icon)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<TitleBean> {
        override fun createFromParcel(parcel: Parcel): TitleBean {
            return TitleBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TitleBean?> {
            return arrayOfNulls(size)
        }
    }

}
