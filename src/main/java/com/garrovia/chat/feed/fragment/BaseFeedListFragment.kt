package com.garrovia.chat.feed.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding2.VideoPlayerBinding
import app.log.AppLogger
import com.garrovia.chat.common.base.BaseListPlayerFragment
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Feed list pages with autoplaying videos: one muted player from [BaseListPlayerFragment] is
 * moved to whichever list item should play.
 */
abstract class BaseFeedListFragment<T : ViewBinding> : BaseListPlayerFragment<T>() {

    /**
     * Plays [url] in the item's video views after at least [delay] ms. Calling again cancels the
     * pending launch, so while scrolling only the last requested video starts.
     */
    fun play(binding: VideoPlayerBinding, url: String, delay: Int = 500) {
        playJob?.cancel()
        initPlayer()
        val exoPlayer = player ?: return
        playJob = lifecycleScope.launch {
            // The previous item is detached first so it no longer renders the shared player.
            playerView?.player?.stop()
            playerView?.player = null
            coverImage?.visibility = android.view.View.VISIBLE
            thumbImage?.visibility = android.view.View.VISIBLE

            exoPlayer.setMediaItem(MediaItem.fromUri(url))
            exoPlayer.playWhenReady = false
            // Preparing and the minimum delay run side by side; playback waits for both.
            val prepareJob = async { exoPlayer.prepare() }
            val delayJob = async { delay(delay.toLong()) }
            playerView = binding.playerView
            coverImage = binding.leftImage
            thumbImage = binding.rightImage
            timeText = binding.titleText
            playerView?.player = exoPlayer

            AppLogger.logError("test", "准备播放$url")
            prepareJob.join()
            delayJob.join()
            exoPlayer.play()
            AppLogger.logError("test", "开始播放$url")
        }
    }
}
