/*
 * Holds nullable title, content and user fields; @Parcelize generates the Parcelable code, so an
 * instance can be put in a Bundle or Intent.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PunishData(
    val title: String?,
    val content: String?,
    val userId: String?,
    val avatar: String?,
    val nickname: String?
) : Parcelable
