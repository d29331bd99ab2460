/*
 * Plays one video path as a muted, looping, zoom-cropped view with no controls, through an
 * ExoPlayer that reads via MediaCacheProvider's cache. Setting videoPath starts playback, but only
 * while no player exists. The host must forward pause and resume to onActivityPause and
 * onActivityResume.
 */
package com.garrovia.chat.common.view.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.media.MediaCacheProvider

class SimplePlayerView(context: Context, attributeSet: AttributeSet?) : StyledPlayerView(context, attributeSet) {

    /**
     * Runs each time playback switches to playing, so it fires again after a pause and resume.
     */
    var onPrepared: () -> Unit = {}
    private var player: ExoPlayer? = null
    /**
     * Last size from onSizeChanged, both zero until the first size change.
     */
    var w = 0
    var h = 0
    var videoPath: String? = null
        set(value) {
            field = value
            playVideo()
        }

    init {
        useController = false
        isEnabled = false
    }

    val exoPlayerListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPrepare: Boolean) {
            super.onIsPlayingChanged(isPrepare)
            if (isPrepare) {
                onPrepared()
            }

        }


        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            super.onSurfaceSizeChanged(width, height)
            // Pins the view to its last measured size, for example 720 by 1280, so a surface size
            // change does not resize it.
            this@SimplePlayerView.layoutParams.width = this@SimplePlayerView.w
            this@SimplePlayerView.layoutParams.height = this@SimplePlayerView.h
            requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
    }

    /**
     * Clearing player lets a later videoPath assignment build a new one.
     */
    fun onDestroy() {
        player?.stop()
        player?.release()
        player = null
    }

    fun playVideo() {
        val videoPath = this.videoPath
        // A second path set while a player exists is ignored.
        if (videoPath.isNullOrBlank() || player != null) return
        val exoPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(MediaCacheProvider.cache).build()
        this.player = exoPlayer
        this.player?.let {
            setPlayer(it)
            it.addListener(exoPlayerListener)
            it.setRepeatMode(Player.REPEAT_MODE_ALL)
            this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            it.setVolume(0F)
            val item = MediaItem.fromUri(videoPath)
            it.setMediaItem(item)
            it.prepare()
            it.play()
        }
    }

    fun onActivityPause() {
        player?.pause()
    }

    fun onActivityResume() {
        player?.play()
    }

}
