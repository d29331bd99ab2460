/*
 * Fetches one-to-one chat messages from the Tencent IM SDK and a target user's chat info, and
 * exposes the results through LiveData. Each message fetch takes the SDK callback result onto the
 * IO dispatcher, converts it with ImMessageConverter, drops unsent messages and certain custom
 * types, reverses the order and publishes the list on the main thread. The loaded-count fields
 * keep the raw SDK batch size from before filtering. Chat info comes from the repository, is
 * cached in UserManager on success and is also broadcast on the event bus.
 */
package app.im.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.UserManager
import chat.im.repository.ImRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.ImMessageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SingleEventLiveData

class MessageReportViewModel : BaseViewModel() {

    /**
     * Created lazily, so the repository is only built on the first loadChatInfo call.
     */
    val repository by lazy { ImRepository() }

    val chatInfo = SingleEventLiveData<ImChatResponse>()

    val c2cMessages = MutableLiveData<List<ImMessageInfo>>()

    val historyMessages = MutableLiveData<List<ImMessageInfo>>()

    /**
     * Default batch size for both message loaders when no count is passed.
     */
    val pageSize = 100

    /**
     * Size of the last raw batch from loadC2cMessages, taken before filtering: if 100 arrive and
     * 30 are removed, this stays 100 while the published list holds 70.
     */
    var c2cLoadedCount = 0

    var historyLoadedCount = 0

    /**
     * Set to false only when a C2C fetch succeeds with a non-null list; nothing here sets it back
     * to true.
     */
    var firstLoad = true

    /**
     * The anchor passed to the SDK is messageInfo's timMessage, or null when messageInfo is null.
     */
    fun loadC2cMessages(userId: String?, messageInfo: ImMessageInfo?, count: Int = pageSize) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userId,
            count,
            messageInfo?.timMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    // Conversion and filtering leave the SDK callback for the IO dispatcher, and
                    // only the LiveData write returns to Main, because setValue must run on the
                    // main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            v2TIMMessages?.let {
                                firstLoad = false
                                c2cLoadedCount = it.size
                            }
                            val list = ImMessageConverter.convert(v2TIMMessages) as MutableList<ImMessageInfo>
                            // A sent message with custom type 3 and subtype 2 is kept, type 3 with
                            // subtype 1 is removed, and one with no customBean is kept because
                            // every comparison is false; any message not in the sent-success state
                            // is removed.
                            list.removeAll { item ->
                                val timMessage = item.timMessage
                                if (timMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                                    //发送成功的消息中移除以下自定义类型
                                    val b = item.customBean?.type == 1
                                            || item.customBean?.type == 2
                                            || (item.customBean?.type == 3
                                            && item.customBean?.subtype == 1)
                                            || (item.customBean?.type == 6
                                            && item.customBean?.subtype == 1)
                                            || item.customBean?.type == 10
                                    b
                                } else {
                                    true
                                }
                            }
                            // Reversing flips the batch in place, so [m3, m2, m1] is published as
                            // [m1, m2, m3].
                            list.reverse()
                            withContext(Dispatchers.Main) {
                                historyMessages.value = list
                            }
                        } catch (e: Exception) {
                            // Any exception during conversion or filtering is only printed, so no
                            // list is published for that batch.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {

                }

            }
        )
    }


    /**
     * 返回历史消息（包括SDK）
     *
     * @param userId        聊天用户id
     * @param messageInfo   前一个消息或后一个消息
     * @param isPrevious    是否获取前一个消息
     * @param count         数量
     */
    fun loadHistoryMessages(
        userId: String?,
        messageInfo: ImMessageInfo?,
        isPrevious: Boolean,
        count: Int = pageSize
    ) {
        val option = V2TIMMessageListGetOption().apply {
            this.count = count
            // isPrevious picks older or newer cloud messages, counted from lastMsg when an anchor
            // message is given.
            if (isPrevious) {
                getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
            } else {
                getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
            }
            messageInfo?.let {
                lastMsg = it.timMessage
            }
        }
        // The peer user is set after the apply block; a null userId is passed through as is.
        option.userID = userId
        V2TIMManager.getMessageManager().getHistoryMessageList(
            option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            v2TIMMessages?.let {
                                // This loader tracks its own batch size and leaves firstLoad
                                // untouched.
                                historyLoadedCount = it.size
                            }
                            val list = ImMessageConverter.convert(v2TIMMessages) as MutableList<ImMessageInfo>
                            //移除未发送成功的消息及部分自定义消息
                            list.removeAll { item ->
                                val timMessage = item.timMessage
                                if (timMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                                    val b = item.customBean?.type == 1
                                            || item.customBean?.type == 2
                                            || (item.customBean?.type == 3
                                            && item.customBean?.subtype == 1)
                                            || (item.customBean?.type == 6
                                            && item.customBean?.subtype == 1)
                                            || item.customBean?.type == 10
                                    b
                                } else {
                                    true
                                }
                            }
                            list.reverse()
                            withContext(Dispatchers.Main) {
                                c2cMessages.value = list
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {
                }
            }
        )
    }

    fun loadChatInfo(targetUid: String) {
        launch({
            repository.getChatInfo(targetUid)
        }, {
            // Only a successful response is cached in UserManager, but the next two steps run on
            // failure as well.
            if (it.isSuccess) {
                UserManager.instance.setImChat(it.data)
            }
            chatInfo.value = it
            // Posts the response's data under the IM_GET_CHAT_INFO key whether or not the call
            // succeeded.
            LiveEventBus.get<ImChatResponse>("IM_GET_CHAT_INFO").post(it.data)
        })
    }

}
