/*
 * Parcelable photo record whose state code drives two status checks.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so it can be built with no arguments and state -1.
 */
@Parcelize
open class LivePhotoBean(
    val id: Int = 0,
    var photo: String = "",
    var photoBig: String = "",
    val state: Int = -1
) : Parcelable {

    /**
     * The default state -1 makes both checks false.
     */
    fun isChecking() = state == 0

    fun isWarning() = state == 2
}
