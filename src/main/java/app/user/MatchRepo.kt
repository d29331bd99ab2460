/*
 * Reports that a fast-match dialog was closed. It wraps the log id in a BaseRequest and sends it
 * through the wallet repository inside executeHttp.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest

class MatchRepo : BaseRepository() {
    suspend fun matchDialogClose(fastMatchLogId: Int): ApiResponse<Any> {
        return executeHttp {
            val params = BaseRequest(fastMatchLogId = fastMatchLogId)
            ServiceLocator.getWalletRepository().send(params)
        }
    }
}
