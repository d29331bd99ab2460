package repository

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.HomeFilterBean

/**
 * 首页筛选条件的读取与保存
 */
class FilterRepository : BaseRepository() {

    suspend fun fetchHomeFilter(): ApiResponse<HomeFilterBean> {
        return executeHttp {
            ServiceLocator.getWalletRepository().getHomeFilter()
        }
    }

    /**
     * Sends only the edited fields held in filter; the fields left null are not changed.
     */
    suspend fun saveHomeFilter(filter: HomeFilterBean): ApiResponse<Any?> {
        return executeHttp {
            ServiceLocator.getWalletRepository().saveHomeFilter(filter)
        }
    }
}
