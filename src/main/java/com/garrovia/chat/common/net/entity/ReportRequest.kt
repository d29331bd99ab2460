/*
 * Carries a report about a target user and writes it to, and reads it back from, an Android
 * Parcel. The fields must be read back in the same order they were written.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportRequest(
    val targetUid:String?,
    val type:Int?,
    val reason:String?,
    val content:String?,
    val pic:List<String>?,
    val chatlog:String?,
    val originId:String?
):Parcelable{
    class Creator :Parcelable.Creator<ReportRequest>{
        /**
         * Arguments are evaluated left to right, matching the write order in writeToParcel. The
         * type marker is read first, and the value is read only when the marker is nonzero.
         */
        override fun createFromParcel(p: Parcel) = ReportRequest(p.readString(),if(p.readInt() == 0) null else p.readInt(),p.readString(),p.readString(),p.createStringArrayList(),p.readString(),p.readString())

        override fun newArray(size: Int): Array<ReportRequest?> = arrayOfNulls(size)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReportRequest> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(targetUid)
        // A present type is written as the marker 1 followed by its value; an absent one as 0
        p.writeInt(type?.also { p.writeInt(1) } ?: 0)
        p.writeString(reason)
        p.writeString(content)
        p.writeStringList(pic)
        p.writeString(chatlog)
        p.writeString(originId)
    }
}
