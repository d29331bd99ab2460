/*
 * Wraps a list of strings so it can pass through a Parcel: writeToParcel writes the list, and
 * CREATOR reads it back in the same order.
 */
package com.garrovia.chat.common.page

import android.os.Parcel
import android.os.Parcelable

data class StringListBean(
    val list: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(list)
    }

    class StringListCreator : Parcelable.Creator<StringListBean> {
        override fun createFromParcel(parcel: Parcel) =
            StringListBean(parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<StringListBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringListBean> = StringListCreator()
    }
}
