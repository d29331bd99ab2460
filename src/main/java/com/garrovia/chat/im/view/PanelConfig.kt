/*
 * Panel height measurer that gives a fixed 260 dp height in pixels, the panel id from
 * AppResources, and false from b().
 */
package com.garrovia.chat.im.view

import com.effective.android.panel.interfaces.PanelHeightMeasurer
import res.AppResources
import app.util.KeyboardUtils

class PanelConfig : PanelHeightMeasurer {
    override fun a(): Int = KeyboardUtils.dpToPx(260f)

    override fun c(): Int = AppResources.IdRes.panel

    override fun b(): Boolean = false
}
