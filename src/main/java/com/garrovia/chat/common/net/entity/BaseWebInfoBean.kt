package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseWebInfoBean(
    val type: Int,
    val resId: Int,
    val url: String
) : Parcelable
