package mine.seeme.repository

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.MineTiaResponse

/** Who saw me: the visitor list (paged by lastId) and the VIP info, for MineTiaViewModel. */
class WhoSeeMeRepository : BaseRepository() {
    suspend fun getVisitors(lastId: Int?): ApiResponse<MineTiaResponse> = executeHttp {
        ServiceLocator.getChatRepository().getVisitors(lastId)
    }

    suspend fun getVipInfo(): ApiResponse<BuyVipResponse> = executeHttp {
        ServiceLocator.getChatRepository().getVip()
    }
}
