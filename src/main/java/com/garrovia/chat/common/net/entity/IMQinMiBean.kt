/*
 * Parcelable summary of level progress: the current level and degree, the gap to the next level,
 * the description texts and every level item. writeToParcel and Creator.createFromParcel must use
 * the same field order, with the item count written before the items; any change to one must be
 * made in the other.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

class IMQinMiBean(
    var nowLevel: String = "", //当前等级
    var degree: Number = 0.0,         //当前亲密度
    var diffDegree: Number = 0.0,     //升级差距亲密度
    var level: String = "",       //下一等级
    var title: String = "" ,       //亲密说明
    var titleContent: String = "",  //亲密说明
    var allLevel: List<IMQinMiItem> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(nowLevel)
            // Number goes through Java serialization, so the reader gets back the same boxed type:
            // a default 0.0 comes back as a Double.
            writeSerializable(degree)
            writeSerializable(diffDegree)
            writeString(level)
            writeString(title)
            writeString(titleContent)
            // The size comes first so the reader knows how many inline items follow.
            writeInt(allLevel.size)
            allLevel.forEach {
                // Here this is dest from run, so each item writes its fields straight into the
                // same parcel, without a class name.
                it.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<IMQinMiBean> {
        override fun createFromParcel(parcel: Parcel): IMQinMiBean {
            return IMQinMiBean(
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<IMQinMiItem>().apply {
                    // Reads exactly the written count, through the item's own creator.
                    repeat(parcel.readInt()) {
                        add(IMQinMiItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<IMQinMiBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IMQinMiBean> = Creator()
    }

}
