package app.home

import androidx.lifecycle.viewModelScope
import app.log.LogType
import app.log.LogUploader
import app.user.GiftManager
import app.user.ImManager
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMManager
import im.ImMessageConverter
import kotlin.math.abs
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
        // Call invitations and call ends, and received gifts (the short RecentContactViewModel.kt's listener held this).
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                ImMessageConverter.convert(msg)?.let { message ->
                    message.customBean?.let { customBean ->
                        if (customBean.type == 3 || customBean.type == 6) {
                            //音视频
                            if (customBean.type == 3 && !message.isSelf) {
                                //语音
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - message.msgTime) <= 65) {
                                    LiveEventBus.get<ImMessageInfo>("IM_AUDIO_CALL_ANSWER").post(message)
                                }
                            }
                            if (customBean.type == 6 && !message.isSelf) {
                                //视频
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - message.msgTime) <= 65) {
                                    LiveEventBus.get<ImMessageInfo>("IM_VIDEO_CALL_ANSWER").post(message)
                                }
                            }
                            // Subtypes 2 to 5 end a call for both audio and video, whoever sent
                            // the message.
                            if (customBean.subtype in 2..5) {
                                LiveEventBus.get<String>("IM_DISMISS_AUDIO_VIDEO_NOTIFICATION").post(customBean.roomId)
                                LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").post(customBean.roomId)
                            }
                        }
                    }
                    // Gifts are checked separately from calls, so a type 5 message reaches
                    // GiftManager whatever the call branch did.
                    message.customBean?.let {
                        if (it.type == 5) {
                            //礼物
                            GiftManager.instance.onGiftReceived(message.fromUser, it)
                            LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT").post(message)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRecvMessageRevoked(msgID: String) {
        LogUploader.log(LogType.chat, "onRecvMessageRevoked", "msg:$msgID")
    }
}
