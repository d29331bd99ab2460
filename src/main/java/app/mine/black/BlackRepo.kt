/*
 * Fetches the blacklist from the gift repository given by ServiceLocator, with the call wrapped in
 * executeHttp to give an ApiResponse of entries.
 */
package app.mine.black

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BlackBean

class BlackRepo : BaseRepository() {
    suspend fun getBlackList(): ApiResponse<List<BlackBean>> {
        return executeHttp {
            ServiceLocator.getGiftRepository().getBlacklist()
        }
    }
}
