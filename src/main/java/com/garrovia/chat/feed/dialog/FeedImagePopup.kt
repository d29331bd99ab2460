package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FeedItemBinding
import app.user.DialogHelper
import app.util.FeedMediaViewer
import app.util.FeedVideoBean
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.net.entity.LifeMoment
import com.lxj.xpopup.XPopup
import feed.detail.AppResources

/**
 * Full-screen viewer for a moment's pictures, or its video when it has no pictures, with the
 * poster, the text and the moment menu (visibility / delete for own moments, follow / report
 * otherwise) over the pager.
 */
open class FeedImagePopup(
    context: Context,
    private val moment: LifeMoment,
) : BaseFeedImagePopup(context) {

    companion object {
        /**
         * Shows the viewer opened at [imagePosition]; [rvPhoto] holds the grid the pictures came
         * from, so closing animates back to the right cell.
         */
        fun create(
            context: Context,
            moment: LifeMoment,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
        ): FeedImagePopup {
            val popup = FeedImagePopup(context, moment)
            // A moment shows either pictures or one video; the video is paged as a single item.
            val isVideo = moment.pic.isEmpty() && moment.video != null
            val list: List<Any> = if (isVideo) listOf(FeedVideoBean(moment.video, moment.videoFirst)) else moment.pic
            popup.initPicList(imageView, rvPhoto, null, imagePosition, list, FeedMediaViewer(isVideo))
            XPopup.Builder(context)
                .j0(Color.BLACK)
                .Z(true)
                .Y(true)
                .asCustom(popup).show()
            return popup
        }
    }

    private var deleteCallback: (() -> Unit)? = null
    private var permissionCallback: (() -> Unit)? = null

    /** Runs after the user confirmed deleting the moment from the menu. */
    fun setPopDeleteCallback(callback: () -> Unit) {
        deleteCallback = callback
    }

    /** Runs when the user switches who may see the moment from the menu. */
    fun setPopPermissionCallback(callback: () -> Unit) {
        permissionCallback = callback
    }

    private var binding: FeedItemBinding? = null

    override fun onCreate() {
        super.onCreate()
        val b = FeedItemBinding.bind(Q)
        binding = b
        updatePagerText()
        b.coverImage.setOnClickListener { dismiss() }
        b.portrait.setUrls(moment.avatar, moment.decoration?.avatarFrame)
        b.nameText.setNickname(moment.nickname, moment.decoration?.colorNickname, false)
        b.timeText.text = moment.time
        bindExpandableText(b.mediaFrame, b.contentText, moment.content)
        b.moreIcon.setOnClickListener {
            DialogHelper.showMomentMenu(context, moment, {
                // The viewer closes before the moment is removed from the list behind it.
                dismiss()
                deleteCallback?.invoke()
            }, {
                permissionCallback?.invoke()
            })
        }
    }

    /** The pager counter text; null until onCreate has bound the overlay. */
    override fun getPagerView(): TextView? = binding?.countText

    override fun getImplLayoutId(): Int = AppResources.LayoutIds.feedItem
}
