/*
 * Wraps notify-service calls for call records and the zenraRio list. Each call runs inside
 * executeHttp, which returns the result as an ApiResponse. The paged reads take an optional lastId
 * cursor, while delete and pin send the target uid in a BaseRequest.
 */
package app.zenrario

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import com.garrovia.chat.common.net.entity.PageBean

class ZenraRioRepository : BaseRepository() {
    suspend fun callRecords(lastId: Int? = null): ApiResponse<PageBean<CallRecordsResponse>> {
        return executeHttp {
            // A null lastId is sent as 0, while zenraRio below passes null through unchanged.
            ServiceLocator.getNotifyRepository().callRecords(lastId ?: 0)
        }
    }

    suspend fun zenraRio(lastId: Int? = null): ApiResponse<PageBean<ImZenraRioResponse>> {
        return executeHttp {
            ServiceLocator.getNotifyRepository().zenraRio( lastId)
        }
    }

    suspend fun deleteZenraRio(targetUid: String): ApiResponse<Any> {
        return executeHttp {
            // Deletion goes through the deleteCloseFriends endpoint.
            ServiceLocator.getNotifyRepository().deleteCloseFriends(
                request = BaseRequest(targetUid = targetUid)
            )
        }
    }

    suspend fun setZenraRioTop(targetUid: String): ApiResponse<Any> {
        return executeHttp {
            ServiceLocator.getNotifyRepository().setZenraRioTop(
                request = BaseRequest(targetUid = targetUid)
            )
        }
    }
}
