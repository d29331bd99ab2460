/*
 * Turns call-room actions into request objects, with fields taken from plain arguments or from an
 * AudioVideoCallBean, and sends each through a repository fetched from ServiceLocator inside an
 * executeHttp block. Room creation, answer checks, video reports, timeouts and refusals go through
 * the notify repository, while answer-or-hangup goes through the chat repository. The class holds
 * no fields, so nothing is shared between calls and any order between them is up to the caller.
 */
package app.topup

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CreateCalledRoomRequest
import com.garrovia.chat.common.net.entity.CreateCallingRoomRequest
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.net.entity.VideoReportRequest

/**
 * Wraps each call-room request in executeHttp from BaseRepository, so every method returns an
 * ApiResponse, never null.
 */
class VideoChatRepository : BaseRepository() {

    /**
     * A null bean.userId becomes an empty targetUid through orEmpty, so the request always carries
     * a string, while a null pageSource gives a null pageSource value instead.
     */
    suspend fun createCallingRoom(type: String, bean: AudioVideoCallBean): ApiResponse<CreateRoomResponse> {
        return executeHttp {
                    val request = CreateCallingRoomRequest(
                        type,
                        targetUid = bean.userId.orEmpty(),
                        source = bean.getSource(),
                        fastMatchLogId = bean.fastMatchLogId,
                        pageSource = bean.pageSource?.type
                    )
                    ServiceLocator.getNotifyRepository().createCallingRoom(request)
                }
    }

    /**
     * Unlike createCallingRoom, this sends the bean's roomId and leaves out source and
     * fastMatchLogId; targetUid again falls back to an empty string when userId is null.
     */
    suspend fun createCalledRoom(type: String,bean: AudioVideoCallBean): ApiResponse<CreateRoomResponse> {
        return executeHttp {
                    val request = CreateCalledRoomRequest(
                        type,
                        targetUid = bean.userId.orEmpty(),
                        roomId = bean.roomId,
                        pageSource = bean.pageSource?.type
                    )
                    ServiceLocator.getNotifyRepository().createCalledRoom(request)
                }
    }

    suspend fun checkCall(roomId : String?): ApiResponse<Any> {
        return executeHttp {
                    // Reuses VideoReportRequest with streamId fixed to an empty string, so
                    // checkCall and videoReport differ only in that field and in the endpoint.
                    val request = VideoReportRequest(
                        roomId = roomId,
                        streamId = ""
                    )
                    ServiceLocator.getNotifyRepository().answerCheck(request)
                }
    }

    suspend fun videoReport(roomId : String?,streamId: String?): ApiResponse<Any> {
        return executeHttp {
                    val request = VideoReportRequest(
                        roomId = roomId,
                        streamId = streamId
                    )
                    ServiceLocator.getNotifyRepository().reportVideo(request)
                }
    }

    /**
     * The default roomId is an empty string, but a caller may also pass null, which goes into the
     * request unchanged.
     */
    suspend fun audioCallTimeOut(roomId:String?=""): ApiResponse<Any> {
        return executeHttp {
                    val request = AudioTimeOutRequest(roomId)
                    ServiceLocator.getNotifyRepository().callTimeout(request)
                }
    }

    suspend fun audioRefuseAnswer(roomId:String?=""): ApiResponse<Any> {
        return executeHttp {
                    // Builds the same AudioTimeOutRequest as audioCallTimeOut; only the endpoint,
                    // refuseCall, differs.
                    val request = AudioTimeOutRequest(roomId)
                    ServiceLocator.getNotifyRepository().refuseCall(request)
                }
    }

    suspend fun answerOrHangup(roomId:String?,streamId:String?,type:Int): ApiResponse<Any> {
        // Both deal1998 and showErrorMsg are false for answer or hang-up, unlike the other calls,
        // which use the executeHttp defaults.
        return executeHttp(
                deal1998 = false,
                showErrorMsg = false,
                {
                    // roomId, streamId and type are passed by position and not checked, so null
                    // ids reach the request as null.
                    val request = AnswerHangupRequest(roomId,streamId,type)
                    ServiceLocator.getChatRepository().answerOrHangup(request)
                }
        )
    }
}
