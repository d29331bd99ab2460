/*
 * Muted, auto-playing video view built on ExoPlayer's StyledPlayerView. Assigning videoPath
 * creates and starts a single player. Its listener calls onPrepared whenever playback is set to
 * play, and on each surface size change it resizes the view to its last measured size. The host
 * must forward pause, resume and destroy calls to control and release the player.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.MediaItem as MediaEntry
import com.google.android.exoplayer2.ExoPlayer as StreamPlayer
import com.google.android.exoplayer2.Player as VideoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

class SimplePlayerView(
    context: Context, attributeSet: AttributeSet?
) : StyledPlayerView(context, attributeSet) {

    /**
     * Last size reported by onSizeChanged, written back into layoutParams when the video surface
     * resizes.
     */
    var w: Int = 0
    var h: Int = 0

    var onPrepared: () -> Unit = {}

    init {
        isEnabled = false
    }

    var videoPath: String? = null
        set(value) {
            field = value
            playVideo()
        }

    private var exoPlayer: StreamPlayer? = null

     val exoPlayerListener: VideoPlayer.Listener = object : VideoPlayer.Listener {
         override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, playbackState)
            if(playWhenReady) {
                onPrepared()
            }
         }
         override fun onSurfaceSizeChanged(width: Int, height: Int) {
            super.onSurfaceSizeChanged(width, height)
            layoutParams.width = w
            layoutParams.height = h
            requestLayout()
        }
    }


    private fun playVideo() {
        // A blank path or an existing player makes this a no-op. Later path changes therefore do
        // not switch the video until onDestroy clears the player.
        if (!videoPath.isNullOrBlank() && exoPlayer == null) {
            val player = StreamPlayer.Builder(context)
                .build()
            setPlayer(player)


            player.addListener(exoPlayerListener)
            controllerAutoShow = false
            setResizeMode(4) // zoom
            player.setVolume(0f)
            val mediaItem = MediaEntry.fromUri(
                videoPath ?: ""
            )
            player.setMediaItem(mediaItem)

            player.prepare()
            player.play()
            exoPlayer = player
        }
    }

    fun onDestroy() {
        exoPlayer?.stop()
        exoPlayer?.release()
        // Clearing the reference lets a later videoPath assignment build a new player.
        exoPlayer = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
    }

    fun onActivityPause() {
        exoPlayer?.pause()
    }

    fun onActivityResume() {
        exoPlayer?.play()
    }
}
