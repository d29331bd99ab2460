package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The content part of the chat's panel layout: the message list above the input row, stacked
 * vertically; the input panels (emoji, more, voice) open below it.
 */
class CusContentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
