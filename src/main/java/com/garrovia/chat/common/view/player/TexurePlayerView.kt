/*
 * A TextureView that plays a looping video from videoPath through a MediaPlayer, which draws into
 * a Surface built on the view's own SurfaceTexture. A transform matrix scales the video to fill
 * the view (crop) or to fit inside it. Playback starts through maybeStartPlayer, which runs from
 * the videoPath setter, from onSurfaceTextureAvailable and from refresh; whichever of the path and
 * the texture arrives last creates the player. The host feeds touch events to handleTouch, which
 * lets the user drag the height between 250dp and 495dp; on release, snapHeight animates the
 * height to one of those two bounds. releasePlayer frees the surface, the texture and the player.
 */
package com.garrovia.chat.common.view.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import app.viewscope.DensityUtils
import java.io.IOException

class TexurePlayerView : TextureView, TextureView.SurfaceTextureListener {

    companion object {
        const val MODE_FIT = 0
        const val MODE_CROP = 1
    }

    /**
     * Starts playback at full volume as soon as preparation finishes, then posts onPrepared so the
     * callback runs on the UI thread.
     */
    val onPreparedListener: MediaPlayer.OnPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        mediaPlayer?.setVolume(1f, 1f)
        mediaPlayer?.start()
        post { onPrepared.invoke() }
    }

    /**
     * Returning false reports the error as unhandled.
     */
    val onErrorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        false
    }

    val onBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { mp, percent ->

    }

    /**
     * Stores the decoded size, which both transforms divide by, and reapplies the current mode.
     */
    val onVideoSizeChangedListener = MediaPlayer.OnVideoSizeChangedListener { mp, width, height ->
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        applyVideoMode()
    }

    private var mediaPlayer: MediaPlayer? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    /**
     * Both stay 0 until the video size callback fires.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    var onPrepared: () -> Unit = {}

    /**
     * Registers itself as the texture listener, so the texture callbacks below drive playback
     * start and rescaling.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        surfaceTextureListener = this
        initHeights()
    }

    /**
     * The distance, 40dp, that snapHeight uses to decide whether a drag is large enough to switch
     * between the two heights.
     */
    private val touchSlop = DensityUtils.dp(40)

    /**
     * A new path has no effect while a player exists, because maybeStartPlayer returns early;
     * releasePlayer must run first.
     */
    var videoPath: String? = null
        set(value) {
            field = value
            maybeStartPlayer()
        }

    /**
     * ObjectAnimator sets this by the name "viewHeight", so renaming the property breaks
     * animateHeight.
     */
    var viewHeight: Int = 0
        set(value) {
            layoutParams.height = value
            requestLayout()
            field = value
        }

    private var lastTouchY = 0f

    private var isDragging = false

    private var maxHeight = 0

    private var minHeight = 0

    /**
     * The bound the view last snapped to, minHeight or maxHeight; snapHeight reads it to choose
     * the direction.
     */
    private var targetHeight: Int = 0

    private var mVideoMode: Int = MODE_CROP
        set(value) {
            field = value
            applyVideoMode()
        }

    /**
     * The layout change is posted because layoutParams is not yet assigned while the constructor
     * runs.
     */
    fun initHeights() {
        minHeight = DensityUtils.dp(250)
        maxHeight = DensityUtils.dp(495)
        targetHeight = minHeight
        post {
            layoutParams.height = minHeight
            requestLayout()
        }
    }

    /**
     * Listeners are attached after prepareAsync. On IOException the player is released and nulled,
     * so a later maybeStartPlayer can try again.
     */
    fun preparePlayer() {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(videoPath)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(onPreparedListener)
            mediaPlayer?.setOnErrorListener(onErrorListener)
            mediaPlayer?.setOnBufferingUpdateListener(onBufferingUpdateListener)
            mediaPlayer?.setOnVideoSizeChangedListener(onVideoSizeChangedListener)
            mediaPlayer?.isLooping = true
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Returns true only when the new height lies inside the bounds; otherwise it clamps. Example
     * with minHeight 750px: height 760 with offset -20 gives 740, which is set to 750, and the
     * method returns false.
     */
    fun dragHeight(offsetY: Float): Boolean {
        var finalHeight = layoutParams.height + offsetY.toInt()
        var changed: Boolean
        if (finalHeight >= minHeight && finalHeight <= maxHeight) {
            changed = true
        } else {
            finalHeight = if (finalHeight < minHeight) {
                minHeight
            } else {
                maxHeight
            }
            changed = false
        }
        layoutParams.height = finalHeight
        requestLayout()
        return changed
    }

    /**
     * Only single-pointer events count. A lastTouchY of 0 means there is no previous position, so
     * the first move after an UP only records its Y. Once a move succeeds within the bounds,
     * isDragging keeps events consumed until UP, even for moves that clamp.
     */
    fun handleTouch(event: MotionEvent?): Boolean {
        val pointerCountChanged = if (event != null && event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.rawY
                    val changed = if (lastTouchY != 0f && lastTouchY != currentY) {
                        val res = dragHeight(currentY - lastTouchY)
                        if (res) {
                            isDragging = true
                        }
                        res
                    } else {
                        false
                    }
                    lastTouchY = currentY
                    changed
                }
                MotionEvent.ACTION_UP -> {
                    lastTouchY = 0f
                    isDragging = false

                    snapHeight()
                    false
                }
                else -> {
                    false
                }
            }
        } else {
            false
        }
        // The && binds before the ||, so the method also returns true for every single-pointer UP.
        return pointerCountChanged || isDragging || event != null && event.action == MotionEvent.ACTION_UP
    }

    /**
     * Example from minHeight, with minHeight 750px and touchSlop 120px: a release at 850 is a drag
     * of 100, so the view falls back to minHeight; a release at 900 is a drag of 150, so it
     * expands to maxHeight.
     */
    fun snapHeight() {
        val currentHeight = layoutParams.height
        val dragHeight = currentHeight - minHeight
        if (targetHeight == minHeight) {
            animateHeight(max = dragHeight <= touchSlop)
        } else if (targetHeight == maxHeight) {
            // Starting from maximum: animateHeight(max = true) collapses to minHeight. It collapses
            // only when the view was dragged more than touchSlop below maxHeight.
            animateHeight(max = currentHeight + touchSlop < maxHeight)
        }
    }

    /**
     * Nulling mediaPlayer lets maybeStartPlayer build a new player afterward.
     */
    fun releasePlayer() {
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The guard ensures that the setter, the texture callback and refresh together create at most
     * one player.
     */
    fun maybeStartPlayer() {
        if (videoPath.isNullOrBlank() || mediaPlayer != null) {
            return
        }
        // Called from the videoPath setter, this can run before the texture is available; it then
        // returns and onSurfaceTextureAvailable starts the player later.
        surfaceTexture = getSurfaceTexture() ?: return
        surface = Surface(surfaceTexture)
        preparePlayer()
    }

    // When max is true the view animates back to the minimum height, otherwise to the maximum.
    fun animateHeight(max: Boolean) {
        val animTargetHeight = if (max) {
            minHeight
        } else {
            maxHeight
        }
        // The animation starts from the current dragged height, not from the previous bound.
        val animator = ObjectAnimator.ofInt(
            this,
            "viewHeight",
            layoutParams.height,
            animTargetHeight
        )
        animator.duration = 250
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        animator.start()
        // targetHeight changes when the animation starts, not when it ends.
        targetHeight = animTargetHeight
    }

    /**
     * Any mode value other than these two leaves the transform unchanged.
     */
    fun applyVideoMode() {
        when (mVideoMode) {
            MODE_CROP -> applyCropTransform()
            MODE_FIT -> applyFitTransform()
        }
    }

    /**
     * The video is first scaled back to its native size and centred, then scaled by the smaller
     * ratio so that all of it shows. Example: for a 1080x750 view and a 1920x1080 video, the width
     * ratio 0.5625 gives 1080x607.5, with bands above and below.
     */
    fun applyFitTransform() {
        val widthScale = width.toFloat() / videoWidth
        val heightScale = height.toFloat() / videoHeight
        val matrix = Matrix()
        matrix.preTranslate(((width - videoWidth) / 2).toFloat(), ((height - videoHeight) / 2).toFloat())
        matrix.preScale(videoWidth / width.toFloat(), videoHeight / height.toFloat())
        if (widthScale >= heightScale) {
            matrix.postScale(heightScale, heightScale, (width / 2).toFloat(), (height / 2).toFloat())
        } else {
            matrix.postScale(widthScale, widthScale, (width / 2).toFloat(), (height / 2).toFloat())
        }
        this.setTransform(matrix)
        postInvalidate()
    }

    /**
     * This works like the fit transform but uses the larger ratio. For a 1080x750 view and a
     * 1920x1080 video, the height ratio 0.694 gives about 1333x750, so the sides are cut off.
     */
    fun applyCropTransform() {
        val widthScale = width.toFloat() / videoWidth
        val heightScale = height.toFloat() / videoHeight
        val matrix = Matrix()
        matrix.preTranslate(((width - videoWidth) / 2).toFloat(), ((height - videoHeight) / 2).toFloat())
        matrix.preScale(videoWidth / width.toFloat(), videoHeight / height.toFloat())
        if (widthScale <= heightScale) {
            matrix.postScale(heightScale, heightScale, (width / 2).toFloat(), (height / 2).toFloat())
        } else {
            matrix.postScale(widthScale, widthScale, (width / 2).toFloat(), (height / 2).toFloat())
        }
        this.setTransform(matrix)
        postInvalidate()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        maybeStartPlayer()
    }

    /**
     * Height changes from dragging resize the texture, and this call rescales the video to match.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        applyVideoMode()
    }

    /**
     * Returning false means the view does not release the texture itself; releasePlayer releases
     * it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Retries the start, for example after preparation failed or after releasePlayer.
     */
    fun refresh() {
        maybeStartPlayer()
    }
}
