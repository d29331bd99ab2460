/*
 * Parcelable chat-user entry whose three nullable strings and message count are written and read
 * in one shared order.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class ImBean(val userId:String?,var faceUrl:String?,var nickName:String?,val msgCount:Int=0):Parcelable{
    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(userId)
        out.writeString(faceUrl)
        out.writeString(nickName)
        out.writeInt(msgCount)
    }

    class Creator :Parcelable.Creator<ImBean>{
        /**
         * Arguments are positional, so the reads must follow writeToParcel: userId, faceUrl,
         * nickName, then msgCount. Null strings pass through unchanged.
         */
        override fun createFromParcel(p: Parcel): ImBean = ImBean(p.readString(), p.readString(), p.readString(), p.readInt())
        override fun newArray(size: Int): Array<ImBean?> = arrayOfNulls(size)

    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<ImBean> =Creator()
    }
}
