/*
 * Base class for full-screen feed image popups that adds two behaviours. When the image loader is
 * a FeedMediaViewer, its video tap flips customView between VISIBLE and INVISIBLE.
 * bindExpandableText wires a text container so that each tap toggles an ExpandableTextView between
 * contracted and expanded. statusType is shared by every container bound through the same popup
 * instance.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.garrovia.chat.common.dialog.BaseImagePopup
import app.util.FeedMediaViewer
import com.ctetin.expandabletextviewlibrary.app.StatusType

abstract class BaseFeedImagePopup(context: Context) : BaseImagePopup(context) {

    /**
     * Starts contracted; each tap on a bound container flips it and pushes the new value into
     * tv.currStatus.
     */
    var statusType: StatusType = StatusType.STATUS_CONTRACT

    override fun D() {
        super.D()

        val loader = imageLoader
        // The overlay toggle only applies with a FeedMediaViewer. Other loaders leave customView
        // alone.
        if (loader is FeedMediaViewer) {
            loader.onVideoClick = {
                customView.visibility = if (customView.visibility == View.INVISIBLE) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }

    fun bindExpandableText(
        layoutTextContext: FrameLayout,
        tv: ExpandableTextView,
        content: String,
    ) {
        tv.content = content
        // An empty content string hides the container with GONE, so its tap toggle cannot be
        // reached.
        layoutTextContext.visibility = if (content.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        layoutTextContext.setOnClickListener {
            if (statusType == StatusType.STATUS_CONTRACT) {
                statusType = StatusType.STATUS_EXPAND
            } else {
                statusType = StatusType.STATUS_CONTRACT
            }
            tv.currStatus = statusType
        }
    }
}
