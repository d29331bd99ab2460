/*
 * Invoking the action only calls reportVideo on the shared VideoManager instance.
 */
package com.garrovia.chat.im.view

import app.vga.VideoManager

object HangUpAction : () -> Unit {
    override fun invoke() {
        hangUp()
    }

    private fun hangUp() {
        VideoManager.instance.reportVideo()
    }
}
