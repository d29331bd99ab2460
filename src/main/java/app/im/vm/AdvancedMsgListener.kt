/*
 * Forwards IM SDK message callbacks into MessageViewModel: new messages are handled on IO in the
 * view model's scope, revocations publish the message ID as notice text, and read receipts are
 * narrowed to the current chat.
 */
package app.im.vm

import androidx.lifecycle.viewModelScope
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import app.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvancedMsgListener(
    private val viewModel: MessageViewModel
) : V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        // viewModelScope cancels this work once the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleNewMessage(msg)
        }
    }

    override fun onRecvMessageRevoked(msgId: String) {
        viewModel.noticeText.value = msgId
    }

    override fun onRecvMessageModified(msg: V2TIMMessage) {
    }

    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        // Receipts are skipped for male users; when no chat is open, userIDs are compared against
        // null.
        if (receiptList.isNotEmpty() && !UserManager.instance.isMale()) {
            val filtered = receiptList.filter { it.userID == UserManager.instance.getImChat()?.uid }
            if (filtered.isNotEmpty()) {
                // Only receipts that match the chat uid are published.
                viewModel.receipts.value = filtered.toMutableList()
            }
        }
    }
}
