/*
 * Checks with the notify repository before a call to another user, wrapping the request in
 * executeHttp so it returns an ApiResponse.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse

class CallRepo : BaseRepository(){

    suspend fun checkBeforeCall(targetUid: String, type: Int = 1): ApiResponse<Any> {
        return executeHttp {
            val notifyRepository = ServiceLocator.getNotifyRepository()
            // The token is fetched inside the executeHttp block, so a new one is obtained on every
            // call.
            val token = WatchManUtil.fetchToken()
            notifyRepository.checkBeforeCall(targetUid, type, token, 1)
        }
    }
}
