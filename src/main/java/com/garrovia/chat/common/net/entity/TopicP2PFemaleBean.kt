package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 常用语。Parcelable because it is passed to the edit page ("/redact/topic").
 * state: 1 under audit, 2 hidden, 3 usable, -1 an empty slot for adding; position is the 1-based
 * slot number set by the list.
 */
@Parcelize
data class TopicP2PFemaleBean(
    val id: Int = 0,
    var text: String? = null,
    var image: String? = null,
    var audio: String? = null,
    val size: Int = 0,
    var duration: Int = 0,
    var state: Int = 0,
    var position: Int = 0
) : Parcelable
