package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tab of the feed, home or entertainment pagers. Parcelable because it is passed in fragment
 * arguments ("table").
 */
@Parcelize
data class TitleTab(
    val title: String = "",
    val type: Int = 0,
    val needRecommend: Int = 0,
    val isDefault: Int = 0
) : Parcelable
