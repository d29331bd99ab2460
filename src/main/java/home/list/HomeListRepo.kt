/*
 * Fetches a home list page by lastId alone from the ServiceLocator wallet repository, wrapped in
 * executeHttp.
 */
package home.list

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.JsonParser
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean

class HomeListRepo : BaseRepository() {


    suspend fun getHomeList(lastId: Int): ApiResponse<HomePageBean<HomeListBean>> {
        return executeHttp {
            // Unlike CommendListRepo, no type is passed, so BaseRequest's default type goes into
            // the map.
            val map = JsonParser.mapper.toMap(BaseRequest(lastId = lastId))
            ServiceLocator.getWalletRepository().fetchHomeList(map)
        }
    }

}
