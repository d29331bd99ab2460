/*
 * Shows a muted, looping ExoPlayer video without controls and lets the user drag or tap it between
 * 250 dp and 495 dp, with sound only when it is expanded. Setting videoPath rebuilds the player
 * through playVideo. Touch input arrives in two ways: handleTouch, called from outside, resizes
 * the view during a drag and snaps it in the drag's direction on release, while dispatchTouchEvent
 * handles taps on the view itself. The host must forward pause, resume and destroy to the matching
 * methods.
 */
package com.garrovia.chat.common.view.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.media.MediaCacheProvider
import app.viewscope.DensityUtils

class VideoCoverView : StyledPlayerView {

    /**
     * onPrepared fires on every transition to STATE_READY, which can recur after rebuffering or
     * seeking, not only the first time.
     */
    val exoPlayerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_READY) {
                onPrepared.invoke()
            }
        }
    }

    private var player: ExoPlayer? = null
    var onPrepared: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        useController = false
        initHeights()
    }

    private val touchSlop = DensityUtils.dp(40)

    var videoPath: String? = null
        set(value) {
            field = value
            playVideo()
        }

    var viewHeight: Int = 0
        set(value) {
            layoutParams.height = value
            requestLayout()
            field = value
        }

    private var lastTouchY = 0f

    private var maxHeight = 0

    private var minHeight = 0

    // 0 = no direction yet, 1 = finger moving up, 2 = finger moving down
    private var dragDirection: Int = 0

    fun initHeights() {
        minHeight = DensityUtils.dp(250)
        maxHeight = DensityUtils.dp(495)
        post {

            layoutParams.height = minHeight
            requestLayout()
        }
    }

    /**
     * Dragging below minHeight mutes the player and returns false. Dragging past maxHeight unmutes
     * it and returns true. Inside the range, the height follows the finger and the volume is left
     * as it is.
     */
    fun dragHeight(offsetY: Float): Boolean {
        val finalHeight = layoutParams.height + offsetY.toInt()
        val changed: Boolean
        val result = if (finalHeight < minHeight) {
            changed = false
            player?.setVolume(0f)
            minHeight
        } else if (finalHeight > maxHeight) {
            changed = true
            player?.setVolume(1f)
            maxHeight
        } else {
            changed = true
            finalHeight
        }
        layoutParams.height = result
        requestLayout()
        return changed
    }

    /**
     * Claiming ACTION_DOWN makes the view receive the rest of the gesture. A release then toggles
     * the view: fully expanded collapses and mutes, and any other height expands with sound.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev?.action == MotionEvent.ACTION_DOWN) {
            true
        } else {
            if (ev?.action == MotionEvent.ACTION_UP) {
                animateHeight(max = layoutParams.height == maxHeight)
            }
            super.dispatchTouchEvent(ev)
        }
    }

    fun handleTouch(event: MotionEvent?): Boolean {
        if (this.visibility != VISIBLE) return false
        // While the view is not collapsed, events are claimed by default, even when no move
        // occurs.
        var consumeTouch = layoutParams.height != minHeight
        if (event != null && event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.rawY
                    if (lastTouchY != 0f && lastTouchY != currentY) {
                        consumeTouch = dragHeight(currentY - lastTouchY)

                        if (dragDirection == 0) {
                            dragDirection = if (currentY > lastTouchY) 2 else 1
                        }
                    }
                    lastTouchY = currentY
                }
                MotionEvent.ACTION_UP -> {
                    // Must run before dragDirection is reset, since snapHeight decides from it.
                    snapHeight()
                    lastTouchY = 0f
                    dragDirection = 0
                }
                else -> {
                }
            }
        }
        return consumeTouch
    }

    /**
     * After an upward drag, the view collapses once it is more than touchSlop below maxHeight: 400
     * px gives 440 < 495 and collapses at density 1, while 470 px returns to max. After a downward
     * drag, it collapses only within touchSlop of minHeight: 270 px collapses, 320 px expands.
     * With no direction, only a full-height view collapses.
     */
    fun snapHeight() {
        val currentHeight = layoutParams.height
        when (dragDirection) {
            1 -> {
                animateHeight(max = currentHeight + touchSlop < maxHeight)
            }
            2 -> {
                animateHeight(max = currentHeight < minHeight + touchSlop)
            }
            else -> {
                if (currentHeight == maxHeight) {
                    animateHeight(max = true)
                }
            }
        }
    }

    // When max is true the view collapses to the minimum height and is muted, otherwise it expands with sound.
    fun animateHeight(max: Boolean) {
        val animTargetHeight = if (max) {
            minHeight
        } else {
            maxHeight
        }
        val animator = ObjectAnimator.ofInt(
            this,
            "viewHeight",
            layoutParams.height,
            animTargetHeight
        )
        animator.duration = 250
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                player?.setVolume(
                    if (max) {
                        0f
                    } else {
                        1f
                    }
                )
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    fun onDestroy() {
        player?.stop()
        player?.release()
        // Clearing the reference turns later pause and resume calls into no-ops.
        player = null
    }

    fun playVideo() {
        if (videoPath.isNullOrBlank()) {
            return
        }
        // Any previous player is stopped and released, so each new path gets a fresh player.
        player?.stop()
        player?.release()
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                MediaCacheProvider.cache
            )
            .build()
        this.setPlayer(exoPlayer)
        exoPlayer.addListener(exoPlayerListener)
        exoPlayer.repeatMode = 2
        // Zoom fills the view and crops the video edges instead of letterboxing.
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Starts muted; sound is turned on only by expanding the view.
        exoPlayer.setVolume(0f)
        val mediaItem = MediaItem.fromUri(videoPath ?: "")
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.play()
        this.player = exoPlayer
    }

    fun onActivityPause() {
        player?.pause()
    }

    fun onActivityResume() {
        player?.play()
    }
}
