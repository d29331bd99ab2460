package com.garrovia.chat.common.extension

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt
import com.garrovia.chat.common.net.entity.ImMessageInfo
import java.util.WeakHashMap

/*
 * Text style of a chat bubble's text. The message holders draw the sender's decorated bubble
 * (senderDecoration.rightBubble for own messages, leftBubble for the other side's) behind the
 * content when one is set, and the default bubble otherwise. Text on a decorated bubble is drawn
 * in [DECORATED_BUBBLE_TEXT_COLOR]; text on a default bubble gets back the colour the view had
 * before (its layout colour, or what the holder set), so recycled holders switch back correctly.
 */

/** Text colour on a decorated bubble image. */
@ColorInt
private const val DECORATED_BUBBLE_TEXT_COLOR: Int = 0xFF333333.toInt()

/** The colours the views had before a decorated bubble changed them. */
private val plainBubbleColors = WeakHashMap<TextView, ColorStateList>()

/** Styles this bubble text for [info]; a null message is treated as one on a default bubble. */
fun TextView.applyMessageStyle(info: ImMessageInfo?) {
    val ownColorShown = plainBubbleColors.containsKey(this) && currentTextColor == DECORATED_BUBBLE_TEXT_COLOR
    if (info != null && hasDecoratedBubble(info)) {
        // A colour set on the view since the last decorated bind becomes the one to return to.
        if (!ownColorShown) {
            plainBubbleColors[this] = textColors
        }
        setTextColor(DECORATED_BUBBLE_TEXT_COLOR)
    } else {
        val saved = plainBubbleColors.remove(this)
        // Restored only while the decorated colour is still showing; a colour the holder set for
        // this bind is kept.
        if (saved != null && ownColorShown) {
            setTextColor(saved)
        }
    }
}

/** The same as [applyMessageStyle]. */
fun TextView.bindMessageInfo(info: ImMessageInfo?) {
    applyMessageStyle(info)
}

/** The same as [applyMessageStyle]. */
fun TextView.setMessageInfo(info: ImMessageInfo?) {
    applyMessageStyle(info)
}

private fun hasDecoratedBubble(info: ImMessageInfo): Boolean {
    val decoration = info.cloudCustomBean?.senderDecoration ?: return false
    val bubble = if (info.isSelf) decoration.rightBubble else decoration.leftBubble
    return !bubble.isNullOrEmpty()
}
