/*
 * Shows a popup pager over a user's banner list, using a VideoBannerProvider as its image loader
 * so that items with a bgVideo play through the provider's player. Whenever the pager text
 * updates, the current item's video is set and played, or the player is stopped if the item has
 * none. The player is also stopped when the popup is shown. Lifecycle pause and resume events
 * pause or resume playback. show builds the popup, feeds the list into initPicList and displays it
 * through an XPopup builder.
 */
package com.garrovia.chat.home.ui.home.view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import banner2.VideoBannerProvider
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.dialog.BaseImagePopup
import com.garrovia.chat.common.net.entity.UserDetailBanner
import androidx.annotation.IdRes
import com.lxj.xpopup.XPopup
import com.google.android.exoplayer2.MediaItem
import com.lxj.xpopup.interfaces.SimpleCallback
import resources.AppResources

/**
 * banner dialog 视频轮播图
 */
class UserHeadVideoDialog(context: Context, val list: MutableList<UserDetailBanner>) :
    BaseImagePopup(context) {
    override fun getImplLayoutId(): Int = AppResources.Layout.user_head_video

    override fun getPagerView(): TextView? = null
    override fun onCreate() {
        // Once the provider reports it is ready, updatePagerText starts the current item's video.
        super.onCreate()
        (imageLoader as? VideoBannerProvider)?.onReady = {
            updatePagerText()
        }
    }

    override fun onShow() {
        super.onShow()
        (imageLoader as VideoBannerProvider).player?.stop()
    }


    override fun updatePagerText() {
        super.updatePagerText()
        if (list[realPosition].bgVideo != null) {
            (imageLoader as VideoBannerProvider).player?.run {
                // A new media item is set, prepared and played on every page update, so returning
                // to a page restarts its video from the beginning.
                setMediaItem(MediaItem.fromUri(list[realPosition].bgVideo!!))
                this.prepare()
                this.play()

            }
        } else
            (imageLoader as VideoBannerProvider).player?.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (list[position].bgVideo != null) {
            imageLoader?.run {
                // runCatching swallows a failed cast or any exception thrown by resumePlayback, so
                // a resume event never propagates an error.
                runCatching { (this as VideoBannerProvider).resumePlayback() }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        imageLoader?.run {
            // This has the same guard as onResume, but it pauses regardless of whether the current
            // item has a video.
            runCatching { (this as VideoBannerProvider).pausePlayback() }
        }

    }

    companion object {
        fun show(
            context: Context,
            list: MutableList<UserDetailBanner>,
            imageView: ImageView,
            imagePosition: Int = 0,
            @IdRes imageViewId: Int? = null,
            onDismiss: (() -> Unit)? = null,

            ): UserHeadVideoDialog {
            val dialog = UserHeadVideoDialog(context, list)
            dialog.initPicList(
                imageView = imageView,
                imagePosition = imagePosition,
                imageViewId = imageViewId,
                picList = list,
                recyclerView = null,
                imageLoader = VideoBannerProvider(),
            )
            XPopup.Builder(context)
                .s0(object : SimpleCallback() {
                    // After the superclass handling, the caller's optional onDismiss is invoked.
                    override fun h(popupView: BasePopupView?) {
                        super.h(popupView)
                        onDismiss?.invoke()
                    }
                }).j0(Color.BLACK)
                .Z(true)
                .Y(true)
                .r(dialog).J()
            // The dialog is returned so the caller can keep a reference to the popup it just
            // showed.
            return dialog
        }
    }
}
