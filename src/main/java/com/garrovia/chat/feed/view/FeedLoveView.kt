/*
 * Renders a FeedLove item as a pill whose look follows its isBless flag. Assigning loveData calls
 * refresh, which picks padding, text, icon and selected state from that flag, and a tap hands the
 * item to FeedManager.feedLove. Top and bottom padding are never set here, so refresh keeps
 * whatever values the view already has.
 */
package com.garrovia.chat.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import base.AppResources
import com.garrovia.chat.common.net.entity.FeedLove
import app.feed.FeedManager
import app.viewscope.DensityUtils

class FeedLoveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var loveData: FeedLove? = null
        set(value) {
            field = value
            refresh()
        }

    init {
        setBackgroundResource(AppResources.drawable.bg_feed_love)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(AppResources.color.feed_love_text))
        textSize = 12f
        minWidth = DensityUtils.dp2px(64)

        setOnClickListener {
            loveData?.let {
                FeedManager.instance.feedLove(it)
            }
        }
    }

    fun refresh() {
        loveData?.let {
            // Horizontal padding is 10dp when the icon shows and 14dp when it does not. For
            // example, isBless 1 gives 10dp on each side, while top and bottom are passed through
            // unchanged.
            setPadding(DensityUtils.dp2px(if (it.isBless == 1) 10 else 14), paddingTop, DensityUtils.dp2px(if (it.isBless == 1) 10 else 14), paddingBottom)
            compoundDrawablePadding = DensityUtils.dp2px(4)
            // When isBless is 1 the count loveHotNum is shown, otherwise a fixed label.
            text = if (it.isBless == 1) it.loveHotNum else "送祝福"
            isSelected = it.isBless == 1

            // The icon follows the same flag, and a resource id of 0 removes any leading drawable.
            setCompoundDrawablesWithIntrinsicBounds(if (it.isBless == 1) AppResources.mipmap.ic_feed_love else 0, 0, 0, 0)
        }
    }
}
