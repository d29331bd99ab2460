/*
 * Holds identity-check input as a Parcelable. writeToParcel writes the four strings in a fixed
 * order, and Creator reads them back in that same order, so the two must change together.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class IdCardRequest(
    val name: String,
    val idNumber: String,
    val metaInfo: String,
    var certifyId: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(idNumber)
        out.writeString(metaInfo)
        out.writeString(certifyId)
    }

    class Creator : Parcelable.Creator<IdCardRequest> {
        /**
         * Each read is forced non-null with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): IdCardRequest = IdCardRequest(
            name = parcel.readString()!!,
            idNumber = parcel.readString()!!,
            metaInfo = parcel.readString()!!,
            certifyId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<IdCardRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdCardRequest> = Creator()
    }

}
