/*
 * Returns white for the navigation bar when dark icons are supported, otherwise white blended 20%
 * toward black.
 */
package com.garrovia.chat.common.base

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.gyf.immersionbar.ImmersionBar

fun navigationBarColor(): Int {
    return if (!ImmersionBar.isSupportNavigationIconDark()) {
        ColorUtils.blendARGB(Color.WHITE, Color.BLACK, 0.2f)
    } else Color.WHITE
}
