/*
 * Loads one-to-one message history and relays system notifications from the IM SDK into LiveData.
 * Construction registers the advanced message listener, and onCleared removes that same lazy
 * instance, so the registration lasts as long as the view model. Incoming messages are converted
 * on the IO dispatcher, and only those whose custom type is 1 reach newMessage on the main thread.
 * The two loaders reverse each page that the SDK returns and publish it to separate LiveData.
 * c2cMessages is set on Main, and messages is posted from the callback thread.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import im.ImMessageConverter

class SystemNotificationViewModel : BaseViewModel() {

    /**
     * Default count for both loaders. It is a separate value from PageConfig.pageSize, though both
     * equal 30.
     */
    val pageSize = 30

    val messages = MutableLiveData<List<ImMessageInfo>>()
    val c2cMessages = MutableLiveData<List<ImMessageInfo>>()

    /**
     *  新消息通知（系统消息）
     */
    val newMessage = MutableLiveData<ImMessageInfo>()

    /**
     * Lazy, so addListener and removeAdvancedMsgListener work on one instance. The init block
     * creates it on first access.
     */
    val listener by lazy {
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                viewModelScope.launch(Dispatchers.IO) {
                    // A message that converts to null ends the coroutine without posting anything.
                    val toImMessageInfo = ImMessageConverter.toImMessageInfo(msg) ?: return@launch
                    withContext(Dispatchers.Main) {
                        // A message with no custom bean, or with any type other than 1, is
                        // dropped.
                        if (toImMessageInfo.customBean?.type == 1) {
                            newMessage.value = toImMessageInfo
                        }
                    }
                }
            }

            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {
            }

            override fun onRecvMessageRevoked(msgId: String) {
            }

            override fun onRecvMessageModified(msg: V2TIMMessage) {
            }
        }
    }

    init {
        addListener()
    }

    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
        super.onCleared()
    }

    /**
     *  userId: String 对方用户ID
     */
    fun loadC2CMessage(userId: String?, info: ImMessageInfo?, count: Int = pageSize) {
        // A null info passes a null anchor message to the SDK.
        val message = info?.timMessage
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, message, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
            override fun onSuccess(list: MutableList<V2TIMMessage>?) {
                viewModelScope.launch(Dispatchers.IO) {
                    val toImMessageInfoList = ImMessageConverter.toImMessageInfoList(list) as MutableList<ImMessageInfo>
                    // Reverses the converted list in place before it is published.
                    toImMessageInfoList.reverse()
                    withContext(Dispatchers.Main) {
                        // The value is assigned on Main, which a direct LiveData value assignment
                        // requires.
                        c2cMessages.value = toImMessageInfoList
                    }
                }
            }

            // On failure nothing is posted, so observers keep the previous list.
            override fun onError(code: Int, desc: String) {
            }
        })
    }

    fun loadHistoryMessages(userId: String?, lastMsg: ImMessageInfo?, loadMore: Boolean, count: Int = pageSize) {
        val option = V2TIMMessageListGetOption()
        option.setCount(count)
        // Both branches set get type 1, so loadMore currently has no effect on the query.
        if (loadMore) {
            option.setGetType(1)
        } else {
            option.setGetType(1)
        }
        if (lastMsg != null) {
            option.setLastMsg(lastMsg.timMessage)
        }
        // userID makes this a one-to-one history query.
        option.userID = userId
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
            override fun onSuccess(list: MutableList<V2TIMMessage>?) {
                // Conversion runs on the SDK callback thread. For that reason the result is posted
                // with postValue rather than set directly.
                val toImMessageInfoList = ImMessageConverter.toImMessageInfoList(list)
                Collections.reverse(toImMessageInfoList)
                messages.postValue(toImMessageInfoList)
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }

    fun markC2CMessageAsRead2(userId: String) {
        // The callback ignores both success and failure.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, MessageCallback())
    }

    fun addListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }


    class MessageCallback : V2TIMCallback {
        override fun onSuccess() {}

        override fun onError(code: Int, desc: String) {}
    }

}
