/*
 * Invoking it only calls reportVideo on the shared VideoManager instance, the same call
 * HangUpAction makes.
 */
package com.garrovia.chat.im.view

import app.vga.VideoManager

object ReleaseAction : () -> Unit {
    override fun invoke() {
        release()
    }

    private fun release() {
        VideoManager.instance.reportVideo()
    }
}
