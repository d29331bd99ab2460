package app.home

import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Result of pinning or unpinning a conversation: a successful unpin shows "已取消置顶".
 */
class PinConversationCallback(private val isPinned: Boolean) : V2TIMCallback {
    override fun onSuccess() {
        if (!isPinned) {
            AppToast.show("已取消置顶")
        }
    }

    override fun onError(code: Int, desc: String?) {}
}
