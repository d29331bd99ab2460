/*
 * Checks a piece of user info remotely through the gift repository obtained from ServiceLocator,
 * with executeHttp wrapping the result in an ApiResponse.
 */
package app.topup

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditInfoBean

class InfoCheckRepository : BaseRepository() {

    /**
     * Wraps the info string and its type code together in one BaseRequest.
     */
    suspend fun checkInfo(info:String,type:Int): ApiResponse<EditInfoBean> = executeHttp {
        ServiceLocator.getGiftRepository().checkUserInfo(
            BaseRequest(
                type = type,
                value = info
            )
        )
    }
}
