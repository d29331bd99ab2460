package chat.callback

import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * A chat message adapter addressed by adapter position. dispatchChange types: 0 prepend
 * (position = count), 2 append (position = count), 6 change, 5 remove, 4 full reload.
 */
interface ScrollAdapter {
    fun getItem(position: Int): ImMessageInfo?

    fun dispatchChange(type: Int, position: Int)
}
