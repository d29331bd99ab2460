package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.FastHeartResponse
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Held by ServiceLocator under the name walletRepository (getWalletRepository()). Home list,
 * matching and user detail calls.
 */
interface ChatApi {

    /**
     * 首页列表，map 由 BaseRequest{type,lastId} 转换而来
     */
    @GET("/home/list")
    suspend fun fetchHomeList(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): HomePageBean<HomeListBean>

    /**
     * 获取城市信息
     */
    @GET("/home/cityInfo")
    suspend fun getCityInfo(): CityInfoBean

    /**
     * 获取首页数据
     */
    @GET("/home/info")
    suspend fun getHomeInfo(): HomeInfoBean

    /**
     * 设置匹配开关
     */
    @POST("/match/switch")
    suspend fun matchSwitch(@Body request: BaseRequest): MatchSwitchBean

    /**
     * 关闭匹配弹窗
     */
    @POST("/match/closeDialog")
    suspend fun send(@Body request: BaseRequest): Any

    /**
     * 用户详情
     */
    @GET("/user/detail")
    suspend fun getUserDetail(
        @Query("targetUid") targetUid: String? = null,
        @Query("ttno") ttno: String? = null
    ): UserDetailBean

    /**
     * 一键心动
     */
    @POST("/heart/fastHeart")
    suspend fun fastHeart(@Body request: BaseRequest): FastHeartResponse

    /**
     * 首页筛选条件
     */
    @GET("/home/filter")
    suspend fun getHomeFilter(): HomeFilterBean

    /**
     * 保存首页筛选条件，只带有改动的字段
     */
    @POST("/home/saveFilter")
    suspend fun saveHomeFilter(@Body request: HomeFilterBean): Any
}
