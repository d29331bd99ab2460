/*
 * Sends a gift list and a list of integer options through a Parcel by hand, writing each list as
 * its size followed by its items.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PanelGifts(val gifts: List<Gift>, val numOptions: List<Int>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(gifts.size)
        // Each Gift writes its own fields, so createFromParcel must read them back in this same
        // order.
        gifts.forEach { it.writeToParcel(out, flags) }
        out.writeInt(numOptions.size)
        numOptions.forEach { out.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanelGifts> {
        override fun createFromParcel(parcel: Parcel): PanelGifts {
            // Reads the gift count first, then exactly that many Gift entries.
            val size = parcel.readInt()
            val gifts = ArrayList<Gift>(size)
            (0 until size).forEach { gifts.add((parcelableCreator<Gift>().createFromParcel(parcel))) }
            val numSize = parcel.readInt()
            val numOptions = ArrayList<Int>(numSize)
            (0 until numSize).forEach { numOptions.add(parcel.readInt()) }
            return PanelGifts(gifts, numOptions)
        }

        override fun newArray(size: Int): Array<PanelGifts?> {
            return arrayOfNulls(size)
        }
    }
}
