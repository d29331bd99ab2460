/*
 * Shows a FeedHot item as a small centered pill with fixed styling from init. Assigning hotData
 * re-renders it through refresh, and a tap passes the current item to FeedManager.hotBless.
 */
package com.garrovia.chat.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import base.AppResources
import com.garrovia.chat.common.net.entity.FeedHot
import app.feed.FeedManager
import app.viewscope.DensityUtils

class FeedHotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var hotData: FeedHot? = null
        set(value) {
            field = value
            // Re-rendering in the setter keeps the view in step with each assignment. Assigning
            // null leaves the previous text and icon showing, because refresh skips null.
            refresh()
        }

    init {
        setBackgroundResource(AppResources.drawable.bg_feed_hot)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(AppResources.color.feed_hot_text))
        textSize = 12f
        minWidth = DensityUtils.dp2px(64)
        setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(6), DensityUtils.dp2px(10), DensityUtils.dp2px(6))

        setOnClickListener {
            hotData?.let {
                FeedManager.instance.hotBless(it)
            }
        }
    }

    fun refresh() {
        hotData?.let {
            // Only the count, the selected state and the leading icon change per item. Padding,
            // colors and size stay as init set them.
            compoundDrawablePadding = DensityUtils.dp2px(2)
            text = it.hotCount
            // The view is selected only when haveAddHot is exactly 1, so 0 or any other value
            // renders unselected.
            isSelected = it.haveAddHot == 1

            setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.ic_feed_hot, 0, 0, 0)
        }
    }
}
