package app.home

import androidx.lifecycle.viewModelScope
import app.log.LogType
import app.log.LogUploader
import app.user.ImManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * New-message listener of the recent contacts: logs each new message and raises its notification
 * on Main. The list itself is updated by the conversation listener.
 */
class MessageListener(private val viewModel: RecentContactViewModel) : V2TIMAdvancedMsgListener() {
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        LogUploader.log(LogType.chat, "onRecvNewMessage", "msg:${msg.msgID}")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ImManager.showNotification(msg)
        }
    }

    override fun onRecvMessageRevoked(msgID: String) {
        LogUploader.log(LogType.chat, "onRecvMessageRevoked", "msg:$msgID")
    }
}
