/*
 * Sends the chosen teenage-mode password to the openTeenMode call through executeHttp, returning
 * the ApiResponse from a suspend function.
 */
package teenager

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest

class OpenTeenagerRepository : BaseRepository() {

    /**
     * 设置青少年密码
     */
    suspend fun openTeenager(password: String): ApiResponse<Any> {
        return executeHttp {
            ServiceLocator.getGiftRepository().openTeenMode(BaseRequest(password = password))
        }
    }
}
