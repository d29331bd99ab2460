package app.userrepo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.UserDetailBean

/***
 * @title BlackListRepo
 * @description 添加、取消拉黑
 */
class BlackListRepo : BaseRepository() {

    /**
     * Only the bean's uid is sent; every other field of the UserDetailBean is ignored. The call
     * runs inside executeHttp.
     */
    suspend fun addBlackList(bean: UserDetailBean): ApiResponse<Any> {
        return executeHttp {
            val userApi = ServiceLocator.getChatRepository()
            userApi.addBlackList(
                BaseRequest(
                    uid = bean.uid
                )
            )
        }
    }

    /**
     * Mirrors addBlackList: the request carries only the bean's uid.
     */
    suspend fun removeBlackList(bean: UserDetailBean): ApiResponse<Any> {
        return executeHttp {
            val userApi = ServiceLocator.getChatRepository()
            userApi.removeBlackList(
                BaseRequest(
                    uid = bean.uid
                )
            )
        }
    }
}
