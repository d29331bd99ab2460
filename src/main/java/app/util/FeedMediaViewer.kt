/*
 * Supplies the pages of an XPopup image viewer: loadImage turns each item into either a zoomable
 * PhotoView filled by Glide or a video page driven by one ExoPlayer held on this instance. The
 * player, its view, the latest inflated binding and the current listener are kept in fields, so
 * togglePlayback, pausePlayback and resumePlayback act on the most recently created video page.
 * Callers follow play state, elapsed time, setup and taps through the nullable callback
 * properties. createVideoView calls initPlayer, which reuses the existing player until
 * releasePlayer clears it.
 */
package app.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.media.MediaCacheProvider
import app.ui.binding2.PlayerBinding
import app.user.UserManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.util.XPopupUtils
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Pic
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.io.File

/**
 * isVideo decides whether FeedVideoBean items become video pages; when it is false every item goes
 * down the image path.
 */
open class FeedMediaViewer(val isVideo: Boolean) : SmartGlideImageLoader() {

    /**
     * One player is shared by every video page this instance creates.
     */
    var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var binding: PlayerBinding? = null
    /**
     * The previous listener is kept so a new video page can remove it before adding its own;
     * otherwise old listeners would keep changing old bindings.
     */
    private var playerListener: Player.Listener? = null
    var onPlayingChanged: ((Boolean) -> Unit)? = null
    var onTimeChanged: ((String) -> Unit)? = null
    var onReady: (() -> Unit)? = null
    var onVideoClick: (() -> Unit)? = null
    override fun loadSnapshot(uri: Any, snapshot: PhotoView, view: ImageView?) {
        // The snapshot shows the video's first-frame image or the Pic's small image; any other
        // type loads nothing.
        val imageBean = when (uri) {
            is FeedVideoBean -> uri.videoFirst
            is Pic -> uri.smallPic
            else -> null
        }
        imageBean?.let {
            // Int.MIN_VALUE keeps the image at its original size
            Glide.with(snapshot).load(it).override(Int.MIN_VALUE).into(snapshot)
        }
    }
    override fun loadImage(
        position: Int,
        bean: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView?,
        progressBar: ProgressBar
    ): View {
        // Anything that is not a FeedVideoBean on a video viewer is cast to Pic, so callers must
        // pass Pic items for images.
        return if (isVideo && bean is FeedVideoBean) {
            createVideoView(bean, popupView)
        } else {
            progressBar.visibility = View.VISIBLE
            createImageView(position, (bean as Pic).url, popupView, snapshot, progressBar)
        }

    }
    fun createImageView(position: Int, pic: String, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar): PhotoView {
        val photoView = createPhotoView(popupView, snapshot, position)
        val activity = photoView.context
        // The snapshot's drawable is reused only when its tag equals this position, so the page
        // shows the thumbnail at once while the full file downloads; any exception just leaves the
        // page empty until then.
        if (snapshot != null && snapshot.drawable != null && snapshot.tag as Int == position) {
            try {
                val constantState = snapshot.drawable.constantState
                photoView.setImageDrawable(constantState?.newDrawable())
            } catch (ignore: Exception) {
            }
        }
        // The file is downloaded rather than decoded so its dimensions can be read before choosing
        // how to display it.
        Glide.with(photoView)
            .downloadOnly()
            .load(pic)
            .into(object : ImageDownloadTarget() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    val screenWidth = XPopupUtils.r(activity) * 2
                    val screenHeight = XPopupUtils.y(activity) * 2
                    val size = XPopupUtils.u(resource)
                    val degree = XPopupUtils.x(resource.absolutePath)
                    progressBar.visibility = View.GONE
                    photoView.setZoomable(true)
                    Log.e("tag", "degree: $degree")
                    // Files within both doubled limits go through Glide at their exact size;
                    // larger ones take the bitmap path. With limits 2160 by 4800, a 2000 by 3000
                    // file takes the Glide branch and a 4000 by 3000 one does not.
                    if (size[0] <= screenWidth && size[1] <= screenHeight) {
                        Glide.with(photoView).load(resource).apply(RequestOptions().override(size[0], size[1])).into(photoView)
                    } else {
                        val bmp = XPopupUtils.s(resource, screenWidth, screenHeight)
                        photoView.setImageBitmap(XPopupUtils.O(bmp, degree, size[0] / 2F, size[1] / 2F))
                    }
                }

                // On failure the spinner is hidden and zoom stays off, as set in createPhotoView.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    progressBar.visibility = View.GONE
                    photoView.setZoomable(false)
                }
            })

        return photoView
    }

    open fun createVideoView(feed: FeedVideoBean, popupView: ImageViewerPopupView): View {
        // The binding has no parent because the popup adds the returned root itself.
        val binding = PlayerBinding.inflateAndAttach(LayoutInflater.from(popupView.context), null, false)
        playerView = binding.playerView
        val ivVideoFirst = binding.coverImage
        ivVideoFirst.loadImage(feed.videoFirst)
        initPlayer(popupView.context)
        player?.let {
            it.playWhenReady = true
            playerView?.player = it
            // Volume is 0 when the user has the privilege and 1 otherwise; togglePlayback and
            // resumePlayback recompute it so it follows the user's current state.
            it.volume = if (UserManager.instance.hasPrivilege()) 0f else 1f
            val mediaItem = MediaItem.fromUri(feed.video!!)
            it.setMediaItem(mediaItem)
            it.prepare()
            playerListener?.let { old -> it.removeListener(old) }
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        // This state hides thumbImage and reports the elapsed time.
                        3 -> {
                            binding.thumbImage.visibility = View.GONE
                            updateTime(player!!)
                        }
                        // This state shows thumbImage again and reports not playing plus the final
                        // time; togglePlayback restarts from 0 in the same state.
                        4 -> {
                            binding.thumbImage.visibility = View.VISIBLE
                            onPlayingChanged?.invoke(false)
                            updateTime(player!!)
                        }
                    }
                }
                // The cover stays visible until the first video frame is drawn.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    binding.coverImage.visibility = View.GONE
                }
            }
            playerListener = listener
            it.addListener(listener)
        }
        // onReady fires right after setup, not when the player reaches any state.
        onReady?.invoke()

        binding.thumbImage.setOnClickListener {
            togglePlayback()
        }

        // Without an onVideoClick callback a tap calls popupView.o(); with one, only the callback
        // runs.
        binding.root.setOnClickListener {
            if (onVideoClick == null) {
                popupView.o()
            }else{
                onVideoClick?.invoke()
            }
        }
        // Stored so togglePlayback and resumePlayback can change this page's views.
        this.binding = binding

        return binding.root
    }
    fun togglePlayback() {
        player?.volume = if (UserManager.instance.hasPrivilege()) 0f else 1f
        // State 4 restarts from 0, any other non-playing state plays, and a playing player pauses;
        // each branch reports the new state.
        if (player?.playbackState == 4) {
            player?.seekTo(0)
            player?.play()
            binding?.thumbImage?.visibility = View.GONE
            onPlayingChanged?.invoke(true)
        } else if (player?.isPlaying != true) {
            player?.play()
            binding?.thumbImage?.visibility = View.GONE
            onPlayingChanged?.invoke(true)
        } else {
            player?.pause()
            binding?.thumbImage?.visibility = View.VISIBLE
            onPlayingChanged?.invoke(false)
        }
    }
    open fun pausePlayback() {
        if (isVideo) player?.pause()
    }

    open fun resumePlayback() {
        if (isVideo) {
            player?.volume = if (UserManager.instance.hasPrivilege()) 0f else 1f
            // In state 4 only the cover is shown again with no restart; state 3 resumes; other
            // states are left alone.
            when (player?.playbackState) {
                4 -> {
                    binding?.coverImage?.visibility = View.VISIBLE
                }
                3 -> player?.play()
            }
        }
    }

    private fun createPhotoView(popupView: ImageViewerPopupView, snapView: PhotoView?, position: Int): PhotoView {
        val photoView = PhotoView(popupView.context)
        photoView.setZoomable(false)
        // After each change, the snapshot's supplementary matrix is set to match this page's zoom
        // and pan.
        photoView.setOnMatrixChangeListener { _ ->
            snapView?.let {
                val newMatrix = Matrix()
                photoView.getSuppMatrix(newMatrix)
                it.setSuppMatrix(newMatrix)
            }
        }
        photoView.setOnClickListener {
            if (onVideoClick == null) {
                popupView.o()
            }else{
                onVideoClick?.invoke()
            }
        }
        // Long-press is wired only when popupView.S exists; returning false leaves the event
        // unconsumed.
        if (popupView.S != null) {
            photoView.setOnLongClickListener { v ->
                popupView.S.a(popupView, position)
                false
            }
        }

        return photoView
    }
    private fun updateTime(player: ExoPlayer) {
        // Integer division truncates, so 65,900 ms reports 65 seconds.
        val currentSeconds = (player.currentPosition / 1000).toInt()
        val allTime = TimeFormatUtils.formatDuration(currentSeconds)
        onTimeChanged?.invoke(allTime)
    }

    fun releasePlayer() {
        // Nulling the player lets the next initPlayer build a new one instead of reusing the
        // released instance.
        playerView?.visibility = View.GONE
        player?.release()
        player = null
    }

    fun initPlayer(context: Context) {
        if (player == null) {
            player = ExoPlayer.Builder(context).setMediaSourceFactory(MediaCacheProvider.cache).build()
        }
    }


}
