/*
 * Supplies the views for a media viewer popup built on FeedMediaViewer: each UserDetailBanner
 * becomes either a plain image view or a player layout with a cover image on top. The inherited
 * player is shared by these overrides. createVideoView binds and configures it, and resumePlayback
 * and pausePlayback drive it afterwards. loadSnapshot fills the transition snapshot with the
 * banner's still image. Volume follows the same rule in both places, muted when UserManager
 * reports a privilege and full otherwise.
 */
package banner2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.photoview.PhotoView
import com.garrovia.chat.common.extension.setImageUrl
import com.garrovia.chat.common.net.entity.UserDetailBanner

import app.ui.binding2.PlayerBinding
import app.user.UserManager
import app.util.FeedMediaViewer

import com.google.android.exoplayer2.Player

/**
 * 数据实体: [UserDetailBanner]
 * 用户详情 视频封面
 */
class VideoBannerProvider : FeedMediaViewer(false) {

    /**
     * Calls the base class first, then reapplies the volume rule. If the player is already ready,
     * it rewinds to zero so each resume starts the clip from the beginning; with no player nothing
     * happens.
     */
    override fun resumePlayback() {
        super.resumePlayback()
        player?.apply {
            volume = if (UserManager.instance.hasPrivilege()) {
                0f // 播放指定静音
            } else {
                1f
            }
            // 3: 就绪状态
            if (playbackState == 3) {
                seekTo(0)
            }
        }
    }

    override fun pausePlayback() {
        super.pausePlayback()
        player?.pause()
    }

    override fun loadImage(
        position: Int,
        bean: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView?,
        progressBar: ProgressBar
    ): View {
        // The cast throws for any bean that is not a UserDetailBanner; a null bgVideo picks the
        // image path, anything else the video path.
        bean as UserDetailBanner
        return if (bean.bgVideo == null) {
            createImageView(position, bean.image, popupView, snapshot, progressBar)
        } else {
            createVideoView(bean, popupView)
        }
    }

    fun createVideoView(data: UserDetailBanner, popupView: ImageViewerPopupView): View {
        val binding = PlayerBinding.inflateAndAttach(LayoutInflater.from(popupView.context), null, false)
        // 设置图片
        binding.coverImage.setImageUrl(data.image)

        // The playback setup below runs only if a player exists after initPlayer; otherwise the
        // layout is returned with just its cover image.
        initPlayer(popupView.context)
        player?.apply {
            // 绑定视频到布局
            binding.playerView.player = this
            // 不自动播放
            playWhenReady = false
            // 播放音量
            volume = if (UserManager.instance.hasPrivilege()) {
                0f // 播放指定静音
            } else {
                1f
            }
            addListener(object: Player.Listener {

                // The cover stays up until a frame is drawn and comes back whenever the player
                // returns to idle, so an idle player shows the image instead of its empty surface.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // 1: 空闲状态, 重新显示封面
                    if (playbackState == 1) {
                        binding.coverImage.isVisible = true
                    }
                }

                override fun onRenderedFirstFrame() {
                    binding.coverImage.isGone = true
                }
            })

            // Invoked only after the player is bound to the view, held from autoplay, given its
            // volume and given the cover listener.
            onReady?.invoke()
        }

        return binding.root
    }

    /**
     * Uses a safe cast, so any other type leaves the snapshot untouched.
     */
    override fun loadSnapshot(uri: Any, snapshot: PhotoView, view: ImageView?) {
        (uri as? UserDetailBanner)
            ?.run {
                Glide.with(snapshot)
                    .load(image)
                    // 按原始尺寸加载
                    .override(Int.MIN_VALUE)
                    .into(snapshot)
            }
    }
}
