/*
 * Describes one gift; @Parcelize generates the Parcelable code so a Gift can go into a Bundle, and
 * svga, num and info may be null.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Gift(
    val allowCombo: Int,
    val badgeDot: String,
    val icon: String,
    val id: Int,
    val name: String,
    val price: Int,
    val svga: String?,
    val num: Int?,
    val info: String?
) : Parcelable
