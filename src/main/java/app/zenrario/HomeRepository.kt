/*
 * Wraps a set of chat, call, notify and gift network calls as suspend functions that return
 * ApiResponse results. Each method may build a request object, gets a service from ServiceLocator
 * and runs the call inside BaseRepository's executeHttp. The class holds no fields, so the calls
 * are independent and need no order. Two methods pass false to executeHttp to change its
 * error-message handling.
 */
package app.zenrario

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.SendCommonWordsRequest
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import com.garrovia.chat.common.net.entity.VideoCardResponse

class HomeRepository : BaseRepository() {

    /**
     * Passes showErrorMsg = false so this call does not use executeHttp's default toast setting,
     * unlike most calls here.
     */
    suspend fun answerOrHangup(roomId: String?, streamId: String?, type: Int): ApiResponse<Any> =
        executeHttp(showErrorMsg = false) {
            // A null roomId or streamId is allowed by the signature and goes into the request as
            // it is.
            val resp = AnswerHangupRequest(roomId, streamId, type)
            ServiceLocator.getChatRepository().answerOrHangup(req = resp)
        }

    /**
     * Refusing a call goes through the notify service, while answerOrHangup uses the chat service.
     */
    suspend fun audioRefuseAnswer(roomId: String?): ApiResponse<Any> =
        executeHttp {
            val req = AudioTimeOutRequest(roomId)
            ServiceLocator.getNotifyRepository().refuseCall(req)
        }

    suspend fun deleteCommonWords(req: DeleteCommonWordRequest): ApiResponse<Any> =
        executeHttp {
            ServiceLocator.getChatRepository().deleteCommonWords(req)
        }

    suspend fun editCommonWords(req: EditCommonWordsRequest): ApiResponse<Any> =
        executeHttp {
            ServiceLocator.getChatRepository().editCommonWords(req)
        }

    suspend fun getCommonWords(): ApiResponse<TopicP2PFemaleResponse> =
        executeHttp {
            ServiceLocator.getChatRepository().getCommonWords()
        }

    /**
     * The map values are typed Any, so callers must check or cast each value they read.
     */
    suspend fun getPraiseNewNum(): ApiResponse<Map<String, Any>> =
        executeHttp {
            ServiceLocator.getCallRepository().getPraiseNewNum()
        }

    suspend fun getQuitInfo(userId: String): ApiResponse<QuitInfoResponse> =
        executeHttp {
            ServiceLocator.getChatRepository().getQuitInfo(userId)
        }

    suspend fun getRewardList(): ApiResponse<List<RewardListResponse>> =
        executeHttp {
            ServiceLocator.getChatRepository().getRewardList()
        }

    suspend fun getVideoCard(): ApiResponse<VideoCardResponse> =
        executeHttp {
            ServiceLocator.getChatRepository().getVideoCard()
        }

    suspend fun reportOpenRedPacket(taskId: Int): ApiResponse<Any> =
        executeHttp {
            ServiceLocator.getChatRepository().reportOpenRedPacket(taskId)
        }

    suspend fun sendCommonWords(toUserId: String, id: String): ApiResponse<Any> =
        executeHttp(false) {
            // The token is fetched inside the block, so each send gets a new one before the
            // request is built, and it goes in as the third request field.
            val sId = WatchManUtil.fetchToken()
            val req = SendCommonWordsRequest(toUserId, id, sId)
            ServiceLocator.getNotifyRepository().sendCommonWords(req)
        }

    /** Sets the user's online state (1 online, 0 offline). */
    suspend fun switchOnlineState(status: Int): ApiResponse<Any> =
        executeHttp {
            // Values other than 1 or 0 are not checked here and reach the gift service unchanged.
            ServiceLocator.getGiftRepository().switchOnlineState(status)
        }

    suspend fun reportCallType(type: Int): ApiResponse<Any> =
        executeHttp {
            ServiceLocator.getChatRepository().reportOpenRedPacket(type)
        }
}
