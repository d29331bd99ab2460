/*
 * Each method wraps one remote call in BaseRepository.executeHttp and returns that call's
 * ApiResponse. The remote repositories come from ServiceLocator on every call. The banner list
 * comes from the chat repository; the other four requests go to the notify repository.
 */
package app.zenrario

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import com.garrovia.chat.common.net.entity.PinnedConversationRequest
import com.garrovia.chat.common.net.entity.UserOnlineListResponse

/**
 * Requests of the messages tab: banners, online status of conversation peers, pinned
 * conversations and the message task list.
 */
class MsgRepository : BaseRepository() {

    /**
     * type is forwarded unchanged as the only request parameter.
     */
    suspend fun getBannerList(type: Int): ApiResponse<BannerResponse> =
        executeHttp { ServiceLocator.getChatRepository().getBannerList(type) }

    suspend fun getUserOnlineStatus(request: BaseRequest): ApiResponse<UserOnlineListResponse> =
        executeHttp { ServiceLocator.getNotifyRepository().getUserOnlineStatus(request) }

    /**
     * Takes no arguments; the pinned list is whatever the server returns.
     */
    suspend fun getPinnedConversationList(): ApiResponse<List<ImRecentConversation>> =
        executeHttp { ServiceLocator.getNotifyRepository().getPinnedList() }

    /**
     * The task list comes from getMessagePage.
     */
    suspend fun getTask(): ApiResponse<List<MessageTaskResponse>> =
        executeHttp { ServiceLocator.getNotifyRepository().getMessagePage() }

    /**
     * Sends the whole list in a single PinnedConversationRequest, and the response carries a list
     * of the same type.
     */
    suspend fun pinnedConversation(list: List<ImRecentConversation>): ApiResponse<List<ImRecentConversation>> =
        executeHttp { ServiceLocator.getNotifyRepository().setPinned(PinnedConversationRequest(list)) }
}
