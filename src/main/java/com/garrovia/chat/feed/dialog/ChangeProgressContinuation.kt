/*
 * Mirrors the player's playback position into the popup's loading bar and elapsed-time label as a
 * suspend step, then waits and hands control back to popup.startVideoLoad, so each call sets up
 * the next until the position reaches 100 percent.
 */
package com.garrovia.chat.feed.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.google.android.exoplayer2.ExoPlayer as s_2
import app.util.TimeFormatUtils

// Updates the progress bar and time label, then schedules the next update every 100 ms until done
class ChangeProgressContinuation(
    private val progress: s_2,
    private val popup: VideoProgressPopup,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Integer math: 4500 ms of 9000 ms gives 4500*100/9000 = 50, and the label is built from
        // 4500/1000 = 4 seconds. A zero duration yields 0 with no UI update, so the loop keeps
        // rescheduling.
        val percent = if (progress.duration != 0L) {
            (progress.currentPosition * 100 / progress.duration).toInt().also {
                popup.binding?.loadingBar?.progress = it
                popup.binding?.schoolText?.text = TimeFormatUtils.formatDuration((progress.currentPosition / 1000).toInt())
            }
        } else {
            0
        }
        if (percent != 100) {
            delay(100)
            popup.startVideoLoad(progress)
        }
    }
}
