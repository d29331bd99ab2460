/*
 * Fetches body-part lists, loads the user's own profile and saves profile edits, each a suspend
 * call running one ServiceLocator repository request inside the inherited executeHttp and
 * returning its ApiResponse.
 */
package model

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EditRequest
import com.garrovia.chat.common.net.entity.MyDetailBean

class EditUserRepository : BaseRepository() {


    /**
     * 查询身体部位
     */

    suspend fun getListBodyPart(displayType: Int): ApiResponse<List<String>> =
        executeHttp { ServiceLocator.getGiftRepository().listBodyParts(displayType) }

    /**
     * 获取我的资料
     */
    suspend fun getUserInfo(): ApiResponse<MyDetailBean> {
        // The profile load goes through the chat repository, while listing and saving go through
        // the gift repository.
        return executeHttp { ServiceLocator.getChatRepository().getUserInfo() }
    }

    /**
     * 更新我的资料
     */
    suspend fun saveMyDetail(request: EditRequest): ApiResponse<MyDetailBean> =
        executeHttp { ServiceLocator.getGiftRepository().editUser(request) }

}
