package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * banner图信息
 */
@Parcelize
data class BannerBean(
    val imgUrl: String,
    val linkUrl: String?,
    var navigationBar: Int?,
) : Parcelable
