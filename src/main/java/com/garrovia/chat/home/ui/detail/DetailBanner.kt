/*
 * Feeds profile banner pages and plays the background video of the current page with a single
 * shared ExoPlayer. Each page shows a cover image, and when a page with bgVideo attaches,
 * playerView and coverView are pointed at that page's views and playback starts after a delay.
 * Listener callbacks swap between the cover and the player view as playback starts and stops. As a
 * lifecycle observer it pauses playback and later resumes it, and it releases the player on
 * destroy. The pauseIfPlaying/resumeIfPaused pair and restartFirstVideo act only while the first
 * page is current.
 */
package com.garrovia.chat.home.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.UserDetailBanner
import com.garrovia.chat.home.ui.home.view.UserHeadVideoDialog
import com.youth.banner.adapter.BannerAdapter
import app.log.AppLogger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.media.MediaCacheProvider
import com.google.android.exoplayer2.audio.AudioAttributes
import res.R
import app.user.UserManager
import app.ui.binding2.PlayerBinding

class DetailBanner(
    val context: Context,
    val banners: List<UserDetailBanner>
) : BannerAdapter<UserDetailBanner, DetailBanner.ViewHolder>(banners), DefaultLifecycleObserver {

    var player: ExoPlayer? = null
    /**
     * Views of the video page that attached most recently; they stay pointed there while
     * image-only pages are shown.
     */
    private var playerView: StyledPlayerView? = null
    private var coverView: ImageView? = null
    private var wasPlayingBeforePause: Boolean = false
    var resumeOnStart: Boolean = false
    /**
     * Index into mDatas, not the adapter position.
     */
    private var currentPosition = 0

    /**
     * Does nothing if a player already exists, so it can be called before every start.
     */
    fun initPlayer() {
        if (player != null) return
        val newPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(MediaCacheProvider.cache).build()
        // the player field is still null at this point, so this call does nothing
        player?.setAudioAttributes(AudioAttributes.DEFAULT, false)
        // repeat all
        newPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // onRenderedFirstFrame hides the cover once video pixels appear. When playback stops, the
        // cover is shown again and the player view is hidden.
        newPlayer.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                coverView?.visibility = View.GONE
            }

            override fun onIsPlayingChanged(time: Boolean) {
                if (time) {
                    playerView?.visibility = View.VISIBLE
                    wasPlayingBeforePause = false
                } else {
                    coverView?.visibility = View.VISIBLE
                    playerView?.visibility = View.GONE
                }
            }
        })
        player = newPlayer
    }

    override fun onBindView(
        holder: ViewHolder,
        bannerData: UserDetailBanner?,
        position: Int,
        size: Int
    ) {
        holder.run {
            binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // Every page loads its cover, video pages included, so something is visible before the
            // first frame renders.
            binding.coverImage.loadImage(bannerData?.image)
            binding.thumbImage.visibility = View.GONE
            // Pauses the player and opens the dialog with a copy of the banner list. On return the
            // callback restarts video only if page 0 is current.
            binding.root.setOnClickListener {
                player?.pause()
                UserHeadVideoDialog.show(context, banners.toMutableList(), binding.coverImage, position, R.id.banner) {
                    restartFirstVideo()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playerView?.handler?.removeCallbacksAndMessages(null)
        player?.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (player?.isPlaying == true) {
            // The flag lets onResume restart playback only if it was playing here.
            wasPlayingBeforePause = true
            player?.pause()
        } else {
            wasPlayingBeforePause = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (wasPlayingBeforePause) {
            // Privileged users get volume 0, everyone else gets 1.
            player?.volume = if (UserManager.instance.hasPrivilege()) 0f else 1f
            player?.play()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: PlayerBinding = PlayerBinding.inflateAndAttach(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.let {
            // getRealPosition turns the holder's adapter position into an mDatas index.
            val position = getRealPosition(it.bindingAdapterPosition)
            AppLogger.logError("test", position.toString() + "")
            // This cancels any delayed start that was posted for the previously attached page
            // before new playback is scheduled.
            playerView?.handler?.removeCallbacksAndMessages(null)
            // Only pages with a bgVideo retarget the views and start playback, but currentPosition
            // is updated for every page.
            if (mDatas.get(position)?.bgVideo != null) {
                playerView = it.binding.playerView
                coverView = it.binding.coverImage
                playAt(position, true)
            }
            currentPosition = position
        }
    }

    private fun startPlayback(position: Int) {
        // Does nothing for pages without bgVideo. Otherwise it sets the media item, attaches the
        // player to playerView, applies the privilege volume and prepares the player before play.
        mDatas.get(position).bgVideo?.let { videoPath ->
            initPlayer()
            val mediaItem = MediaItem.fromUri(videoPath)
            player?.setMediaItem(mediaItem)
            AppLogger.logError("test", "准备播放${videoPath}")
            playerView?.player = player
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player?.volume = if (UserManager.instance.hasPrivilege()) 0f else 1f
            player?.prepare()
            player?.play()
            AppLogger.logError("test", "开始播放${videoPath}")
            // Background audio is paused only for users without the privilege, who hear the video
            // at volume 1.
            if (AudioPlayer.getInstance().isPlaying && !UserManager.instance.hasPrivilege()) {
                AudioPlayer.getInstance().pause()
            }
        }
    }

    fun restartFirstVideo() {
        if (currentPosition == 0) {
            playAt(0)
        }
    }

    /**
     * If playerView is null, the safe call skips the post and nothing starts. With delay set to
     * true, the start runs 500 ms later. currentPosition changes at once, not when the start runs.
     */
    fun playAt(position: Int, delay: Boolean = false) {
        playerView?.handler?.removeCallbacksAndMessages(null)
        stopPlayback()
        playerView?.postDelayed({
            startPlayback(position)
        }, if (delay) 500L else 0L)
        currentPosition = position
    }

    fun resumeIfPaused() {
        // Restarts page 0 only after pauseIfPlaying set resumeOnStart, then clears the flag so
        // later calls do nothing.
        if (currentPosition == 0 && resumeOnStart) {
            playAt(0)
            resumeOnStart = false
        }
    }

    /**
     * Uses stop rather than pause, so resuming goes back through playAt and prepares the player
     * again.
     */
    fun pauseIfPlaying() {
        if (currentPosition == 0) {
            if (player?.isPlaying == true) {
                resumeOnStart = true
                stopPlayback()
            }
        }
    }

    fun stopPlayback() {
        player?.stop()
    }

    /**
     * Holds the PlayerBinding, giving access to the cover, thumb and player views of each page.
     */
    class ViewHolder(val binding: PlayerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
