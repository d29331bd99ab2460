/*
 * Declares suspend Retrofit endpoints for likes: who liked the user, the count of new such likes,
 * the user's own like list, and a flop action.
 */
package app.api

import com.garrovia.chat.common.net.entity.LikeHistoryBean
import com.garrovia.chat.common.net.entity.LikeMeBean
import com.garrovia.chat.common.net.entity.LikeMeTotal
import com.garrovia.chat.common.net.entity.UserId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getLikeMeList and getMyLikeList page by a nullable lastId that Retrofit omits when null.
 * flopUser posts a UserId object as the request body.
 */
interface LikeApi {
    /**
     * 心之所向-点赞我的
     */
    @GET("/like/likeMeList")
    suspend fun getLikeMeList(@Query("lastId") lastId: Int? = null): LikeMeBean

    /**
     * 新增点赞我的总数
     */
    @GET("/like/newLikeMeTotal")
    suspend fun getNewLikeMeTotal(): LikeMeTotal

    /**
     *广场-我的点赞列表
     */
    @GET("/like/myLikeList")
    suspend fun getMyLikeList(@Query("type") type: Int, @Query("lastId") lastId: Int? = null): LikeHistoryBean

    /**
     * 反向喜欢
     */
    @POST("/like/flop")
    suspend fun flopUser(@Body userId: UserId): Any
}
