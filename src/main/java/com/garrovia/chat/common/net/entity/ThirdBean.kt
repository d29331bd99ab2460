/*
 * A third-party account entry with a generated Moshi adapter, made Parcelable so it can pass
 * between Android components.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ThirdBean(
        val type: Int,
        val title: String,
        val account: String
) : Parcelable
