/*
 * Fetches and saves the message settings and buys VIP, each call wrapped by executeHttp into an
 * ApiResponse. Settings go through the gift repository and the VIP purchase through the chat
 * repository, both taken from ServiceLocator at call time.
 */
package data

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest

/** The message settings (prices, call and privacy switches) and the VIP info behind PermissionSetViewModel. */
class PermissionRepository : BaseRepository() {
    suspend fun getPermissionSet(): ApiResponse<PermissionSetResponse> = executeHttp {
        ServiceLocator.getGiftRepository().getMessageSettingInfo()
    }

    /**
     * The request is passed on unchanged, and the response data is typed only as Any.
     */
    suspend fun setPermissionInfo(request: SetPermissionInfoRequest): ApiResponse<Any> = executeHttp {
        ServiceLocator.getGiftRepository().editMessageSetting(request)
    }

    suspend fun buyVip(): ApiResponse<BuyVipResponse> = executeHttp {
        ServiceLocator.getChatRepository().getVip()
    }
}
