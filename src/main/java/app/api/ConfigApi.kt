package app.api

import com.garrovia.chat.common.net.entity.EntertainInfo
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import com.garrovia.chat.common.net.entity.PageBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Held by ServiceLocator under the name configRepository. Entertainment list, detail and tabs.
 */
interface ConfigApi {

    /**
     * 娱乐列表
     */
    @GET("/entertainment/list")
    suspend fun getEntertainmentList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int? = null
    ): PageBean<HomeEntertainmentUser>

    /**
     * 娱乐详情
     */
    @GET("/entertainment/info")
    suspend fun getInfo(@Query("id") id: String): EntertainInfo

    /**
     * 娱乐分类
     */
    @GET("/entertainment/table")
    suspend fun getTable(): EntertainTable
}
