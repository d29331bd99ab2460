package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.Remark
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Held by ServiceLocator under the name userRepository (getUserRepository()); the only service
 * built with createCommonService.
 */
interface CommonApi {

    /**
     * 服务探测
     */
    @GET("/common/checkService")
    suspend fun checkService(): Any

    /**
     * 设置备注，返回 showName
     */
    @POST("/user/setRemark")
    suspend fun setUserRemark(@Body remark: Remark): Map<String, String>

    /**
     * 关注、取消关注，BaseRequest{uid,iAction}
     */
    @POST("/common/follow")
    suspend fun postBaseRequest(@Body request: BaseRequest): Any
}
