package app.home

import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.UserOnlineBean
import com.garrovia.chat.common.net.entity.UserOnlineListResponse
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import app.im.vm.EmptyCallback
import app.zenrario.MsgRepository
import java.util.Collections
import java.util.HashMap

/**
 * Behind the match and no-reply conversation lists (MsgMatchActivity, MsgNoReplyActivity): the
 * peers' online status, pinning and marking a conversation read, as the messages tab does them
 * (RecentContactViewModel).
 */
class ConversationViewModel : BaseViewModel() {
    private val apiService by lazy { MsgRepository() }

    /** Online status by user id, filled by the screens from [onlineListLiveData]. */
    val onlineUsers: MutableMap<String, UserOnlineBean> = Collections.synchronizedMap(HashMap<String, UserOnlineBean>())

    val onlineListLiveData = MutableLiveData<UserOnlineListResponse>()

    fun fetchUserOnlineStatus(userIdList: List<String>) {
        launch(
            { apiService.getUserOnlineStatus(BaseRequest(userIdList = userIdList.toMutableList())) },
            { response -> response.data?.let { onlineListLiveData.value = it } }
        )
    }

    /** Pins or unpins [userId] (a conversation id) in the IM; [callback] gets whether it worked. */
    fun pinConversation(userId: String, conversationPinned: Boolean, callback: (Boolean) -> Unit) {
        V2TIMManager.getConversationManager().pinConversation(userId, conversationPinned, object : V2TIMCallback {
            override fun onSuccess() {
                PinConversationCallback(conversationPinned).onSuccess()
                callback(true)
            }

            override fun onError(code: Int, desc: String?) {
                callback(false)
            }
        })
    }

    fun markAsRead(userId: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, EmptyCallback())
    }
}
