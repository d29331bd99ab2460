/*
 * Carries a certification id and a mutable audit state, and can be passed through an Android
 * Parcel.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class VerifyResultBean(val certifyId: String, var auditState: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes certifyId first and auditState second, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            writeString(certifyId)
            writeInt(auditState)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyResultBean> {
            // The !! throws if the parcel holds null where certifyId belongs.
            override fun createFromParcel(parcel: Parcel): VerifyResultBean =
                VerifyResultBean(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<VerifyResultBean?> = arrayOfNulls(size)
        }
    }
}
