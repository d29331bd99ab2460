/*
 * Image url with pixel width and height plus a small picture; @Parcelize writes its Parcelable
 * code.
 */
package com.garrovia.chat.common.net.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Pic(
    val height: Int,
    val url: String,
    val width: Int,
    val smallPic: String
) : Parcelable
