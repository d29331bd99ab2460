/*
 * Parcelable entry for one level: level, title, subtitle and an unlock integer. IMQinMiBean writes
 * and reads these inline in its own parcel, so the write order here and the read order in Creator
 * must stay in step.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

class IMQinMiItem (
    var level: String = "",   //亲密等级
    var title: String = "",   //称号
    var subTitle:String = "",  //亲密说明
    var unlock:Int = 0,
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(level)
            writeString(title)
            writeString(subTitle)
            // unlock goes last, and createFromParcel reads the four values back in this same
            // order.
            writeInt(unlock)
        }
    }

    class Creator : Parcelable.Creator<IMQinMiItem> {
        override fun createFromParcel(parcel: Parcel): IMQinMiItem {
            return IMQinMiItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IMQinMiItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * As a static field, CREATOR is found by Android and used directly by IMQinMiBean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IMQinMiItem> = Creator()
    }

}
