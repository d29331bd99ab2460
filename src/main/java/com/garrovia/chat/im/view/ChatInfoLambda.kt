/*
 * Applies a fetched chat-info response to a MessageFragment. It copies the peer's nickname and
 * avatar into imBean and keeps the response on the fragment. When the fragment is ready, it also
 * sets the input bar's flags and shows a timed label. In every case it then notifies the adapter
 * and shows the topic rows.
 */
package com.garrovia.chat.im.view

import android.view.View
import com.garrovia.chat.common.net.entity.ImChatResponse

class ChatInfoLambda(val fragment: MessageFragment) : (ImChatResponse) -> Unit {

    fun applyChatInfo(imChat: ImChatResponse) {
        fragment.imBean?.apply {
            nickName = imChat.nickname
        }
        fragment.imBean?.apply {
            faceUrl = imChat.avatar
        }
        fragment.imChatResponse = imChat

        // Only a ready fragment gets its input flags and label updated here, and canRefresh is
        // cleared before that.
        if (fragment.isReady) {
            fragment.canRefresh = false

            // Each flag is on only when the response value is exactly 1, so 0 or any other value
            // turns it off.
            fragment.setInputEnabled(
                imChat.isAllowChat == 1,
                imChat.isEnableVoiceCall == 1,
                imChat.isEnableVideoCall == 1,
                true
            )

            // 显示免费视频引导弹窗
            if (imChat.videoCardDesc.isNullOrEmpty()){
                fragment.binding.labelStatus.visibility = View.GONE
            } else {
                fragment.binding.labelStatus.visibility = View.VISIBLE
                fragment.binding.labelStatus.text = imChat.videoCardDesc
                // Hides the label after 3000 ms through hideFreeGuide.
                fragment.binding.root.postDelayed({
                    hideFreeGuide(fragment)
                },3000)
            }
        }
        fragment.adapter?.dispatchChange(4, 1)
        // Only a fragment that is not yet ready also gets a full adapter refresh.
        if (!fragment.isReady) {
            fragment.refreshAdapter()
        }

        // 每日表情
        fragment.showDailyExpressionTopics()

        fragment.showCommonWordsTopics()

        fragment.updateTopicVisibility()
    }

    override fun invoke(imChat: ImChatResponse) = applyChatInfo(imChat)

    companion object {
        // Its isAdded check means a delayed call that fires after the fragment is detached does
        // not touch the binding.
        fun hideFreeGuide(fragment: MessageFragment) {
            if (fragment.isAdded) {
                fragment.binding.labelStatus.visibility = View.GONE
            }
        }
    }


}
