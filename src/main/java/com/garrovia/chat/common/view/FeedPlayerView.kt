/*
 * A plain FrameLayout that can be passed to ExoPlayer as an ad view provider but supplies no ad
 * container, returning null.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AdViewProvider

class FeedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AdViewProvider {

    override fun getAdViewGroup(): ViewGroup? {
        return null
    }

}
