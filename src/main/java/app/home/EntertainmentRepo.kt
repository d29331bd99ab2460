/*
 * Fetches entertainment data by wrapping each call to the config repository from ServiceLocator in
 * the inherited executeHttp helper, then hands the resulting ApiResponse to callers such as the
 * view model.
 */
package app.home

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EntertainInfo
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import com.garrovia.chat.common.net.entity.PageBean

class EntertainmentRepo: BaseRepository() {

    /**
     * A null lastId is passed through unchanged to the config repository, together with type.
     */
    suspend fun getEntertainmentList(
        type: Int,
        lastId:Int?=null
    ): ApiResponse<PageBean<HomeEntertainmentUser>?> {
        return executeHttp {ServiceLocator.getConfigRepository().getEntertainmentList(type,lastId) }
    }

    suspend fun getInfo(id: String): ApiResponse<EntertainInfo> {
        return executeHttp {ServiceLocator.getConfigRepository().getInfo(id) }
    }

    suspend fun getTable(): ApiResponse<EntertainTable?> {
        return executeHttp {ServiceLocator.getConfigRepository().getTable() }
    }
}
