/*
 * Fetches a home list page for a type and lastId from the ServiceLocator wallet repository,
 * wrapped in executeHttp.
 */
package home.list

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.JsonParser
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean

class CommendListRepo : BaseRepository() {

    suspend fun getHomeList(type : Int, lastId: Int): ApiResponse<HomePageBean<HomeListBean>> {
        return executeHttp {
            // BaseRequest is turned into a map for fetchHomeList inside the executeHttp block.
            val map = JsonParser.mapper.toMap(
                BaseRequest(type = type, lastId = lastId)
            )
            ServiceLocator.getWalletRepository().fetchHomeList(map)
        }
    }

}
