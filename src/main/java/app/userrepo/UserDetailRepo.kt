package app.userrepo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.UserDetailBean

/***
 * @title UserDetailRepo
 * @description 获取用户详情
 */
class UserDetailRepo : BaseRepository() {
    /**
     * Both identifiers default to null and are passed through unchanged, so a caller may supply
     * either one.
     */
    suspend fun getUserDetail(targetUid: String? = null, ttno: String? = null): ApiResponse<UserDetailBean> {
        return executeHttp {
            val chatApi = ServiceLocator.getWalletRepository()
            chatApi.getUserDetail(targetUid, ttno)
        }
    }
}
