/*
 * Sends a fastHeart request for a list of user ids: the block given to executeHttp copies the ids
 * into a BaseRequest and calls the wallet repository's fastHeart.
 */
package app.chat.ui

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.FastHeartResponse

class FastHeartRequest : BaseRepository() {
    suspend fun fastHeart(list: List<String>): ApiResponse<FastHeartResponse> {
        return executeHttp {
            val request = BaseRequest(userIdList = list.toMutableList())
            ServiceLocator.getWalletRepository().fastHeart(request)
        }
    }
}
