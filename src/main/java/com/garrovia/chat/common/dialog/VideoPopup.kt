/*
 * Turns the image viewer popup into a full-screen video player with a play button, an elapsed
 * time, a progress bar and a controls group that can be toggled. show sets up one FeedVideoBean
 * and a FeedMediaViewer. D binds the overlay and registers callbacks on the loader in D, so
 * playback state drives the icon, the time text and a coroutine progress loop. progressJob is
 * shared by that loop and by the teardown in E and onDestroy. Several methods cast D to
 * FeedMediaViewer without a check, so D must hold one.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.ImageViewerPopupView
import app.util.FeedMediaViewer
import app.util.FeedVideoBean
import app.util.TimeFormatUtils
import app.ui.binding2.ProgressBinding
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer
import app.viewscope.DensityUtils
import androidx.core.view.ViewCompat

open class VideoPopup(context: Context) : ImageViewerPopupView(context) {

    /**
     * Set to null in onDestroy. Every use goes through safe calls, so any later updates do
     * nothing.
     */
    private var binding: ProgressBinding? = null
    /**
     * Holds the one running progress loop, because changeProgress cancels the previous job before
     * it launches a new one.
     */
    private var progressJob: Job? = null

    override fun getImplLayoutId() = res.R.layout.dialog_video_view


    override fun D() {
        // Runs before the superclass setup: light status bar appearance is turned off on the
        // decor view, so the window is prepared before the content is built.
        com.lxj.xpopup.util.h_2.j(this)?.let {
            ViewCompat.getWindowInsetsController(
                it.window.decorView
            )?.isAppearanceLightStatusBars = false
        }
        super.D()
        binding = ProgressBinding.bind(Q)
        binding?.root?.setPadding(0, DensityUtils.getStatusBarHeight(context)+DensityUtils.dp(10), 0, 0)
        R = Color.BLACK
        binding?.firstImage?.setOnClickListener {
            o()
        }
        val loader = D
        if (loader is FeedMediaViewer) {
            loader.onVideoClick = {
                binding?.group?.let {
                    // Each tap on the video switches the controls group between VISIBLE and GONE.
                    it.visibility = if(it.visibility==VISIBLE) GONE else VISIBLE
                }
            }
            loader.onPlayingChanged = { isPlaying ->
                if (isPlaying) {
                    binding?.secondImage?.setImageResource(res.R.drawable.g_play)
                    loader.player?.changeProgress()
                } else
                    binding?.secondImage?.setImageResource(res.R.drawable.g_pause)
            }
            loader.onTimeChanged = { seconds ->
                binding?.firstText?.text = seconds
            }
            // The play button is wired and the progress loop started only once the loader reports
            // ready. At that point player is asserted non-null.
            loader.onReady = {
                if (D is FeedMediaViewer) {
                    binding?.secondImage?.setOnClickListener {
                        loader.togglePlayback()
                    }
                    loader.player!!.changeProgress()
                }
            }
        }
    }

    override fun E() {
        super.E()
        (D as FeedMediaViewer).releasePlayer()
        progressJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        progressJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        D?.let {
            // runCatching swallows the cast failure if the loader is not a FeedMediaViewer.
            runCatching {
                (it as FeedMediaViewer).pausePlayback()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        D?.let {
            runCatching {
                (it as FeedMediaViewer).resumePlayback()
            }
        }
    }

    // Updates the progress bar and time every 100 ms until playback reaches 100%.
    private fun ExoPlayer.changeProgress() {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            var progress = 0
            // When the duration is zero, the bar is left unchanged and progress stays 0, so the
            // loop keeps polling.
            if (duration != 0L) {
                // Multiplying before dividing keeps the Long division from truncating to 0. At
                // 30000 ms of 120000 ms this gives 25, and the time text is formatted from 30
                // seconds.
                progress = (100 * currentPosition / duration).toInt()
                binding?.progressBar?.progress = progress
                val currentText = TimeFormatUtils.formatDuration((currentPosition / 1000).toInt())
                binding?.secondText?.text = currentText
            }
            // Only an exact 100 stops the loop. Each pass replaces progressJob with a fresh
            // launch.
            if (progress != 100) {
                delay(100L)
                changeProgress()
            }
        }
    }



    override fun t() {
        super.t()
        // The release is posted, so it runs on a later main-thread pass after super.t() returns.
        post {
            (D as FeedMediaViewer).releasePlayer()
        }
    }

    companion object {
        fun show(
            context: Context, video: String, videoFirst: String, srcView: ImageView
        ): VideoPopup {
            val viewerContainer = VideoPopup(context)
            viewerContainer.Y(listOf(FeedVideoBean(video, videoFirst)))
            viewerContainer.T(false)
            viewerContainer.V(false)
            viewerContainer.g0(FeedMediaViewer(true))
            // Posted so that srcView is passed to j0 on a later main-thread pass rather than
            // during setup.
            viewerContainer.post {
                viewerContainer.j0(srcView)
            }
            XPopup.Builder(context).j0(Color.BLACK).Z(true).Y(true).M(false).r(viewerContainer)
                .J()

            // Returned so the caller can keep a reference to the popup.
            return viewerContainer
        }
    }
}
