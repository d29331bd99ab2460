/*
 * Declares suspend Retrofit endpoints for the feed: posting, praising, commenting and deleting
 * posts; paged lists of one's own posts, other users' posts, praise logs and topic-filtered posts;
 * and confession and blessing entries, the support table and its topics. The paged lists take a
 * nullable lastId that Retrofit leaves out of the URL when null, and the items come back inside
 * PageBean, PageFeedLoveBean or ListBean wrappers. Most write calls post a BaseRequest body.
 * deleteFeed instead sends its id as a query parameter on a POST with no body.
 */
package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CommentNumber
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PageFeedLoveBean
import com.garrovia.chat.common.net.entity.PraiseLog
import com.garrovia.chat.common.net.entity.PraiseNum
import com.garrovia.chat.common.net.entity.RecommendUserBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some Kotlin parameter names differ from the query keys they fill: getCommentList sends feedId as
 * id, and getTopicInfo sends id as feedTopicId. Renaming a parameter therefore leaves the request
 * unchanged, while editing the annotation string changes it. praiseFeed returns PraiseNum, and
 * commentFeed and deleteComment return CommentNumber rather than Any, so callers get typed counts
 * back after a write. getRecommendUserList takes a nullable type with no default, so every caller
 * must pass it, even though null drops it from the URL. getPraiseNewNum returns an untyped Map
 * whose value types depend on the configured converter.
 */
interface FeedApi {
    /**
     * 获取心之所向-表白列表
     */
    @GET("/feed/loveList")
    suspend fun getLoveList(@Query("lastId") lastId: Int? = null): PageFeedLoveBean<FeedLove>

    /**
     * 发布动态
     */
    @POST("/feed/post")
    suspend fun postFeed(@Body request: BaseRequest): Any

    /**
     * 点赞动态feed
     */
    @POST("/feed/praise")
    suspend fun praiseFeed(@Body request: BaseRequest): PraiseNum

    /**
     * 评论动态feed
     */
    @POST("/feed/comment")
    suspend fun commentFeed(@Body request: BaseRequest): CommentNumber

    /**
     * 删除评论
     */
    @POST("/feed/commentdelete")
    suspend fun deleteComment(@Body request: BaseRequest): CommentNumber

    /**
     * 我的动态--list
     */
    @GET("/feed/mylist")
    suspend fun getMyFeedList(@Query("lastId") lastId: Int? = null): PageBean<LifeMoment>

    /**
     * 修改我的动态--发现页面可见
     */
    @POST("/feed/updateFeedSee")
    suspend fun updateFeedSee(@Body request: BaseRequest): Any

    /**
     * 删除我的动态--指定的id动态
     */
    @POST("/feed/delete")
    suspend fun deleteFeed(@Query("id") id: Int): Any

    /**
     * 他人（非本人）的动态信息
     */
    @GET("/feed/otherlist")
    suspend fun getUserFeedList(@Query("uid") uid: String, @Query("lastId") lastId: Int? = null): PageBean<LifeMoment>

    /**
     * 获取动态列表
     */
    @GET("/feed/listNew")
    suspend fun getFeedList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int? = null,
        @Query("feedTopicId") feedTopicId: Int? = null,
    ): PageBean<FeedNewBean>

    /**
     *获取动态的评论列表
     */
    @GET("/feed/commentlist")
    suspend fun getCommentList(@Query("id") feedId: Int? = null): List<FeedComment>


    /**
     *获取你可能喜欢的人
     */
    @GET("/feed/recommendUserList")
    suspend fun getRecommendUserList(@Query("type") type: Int?): ListBean<RecommendUserBean>

    /**
     *新点赞数
     */
    @GET("/feed/praiseNewNum")
    suspend fun getPraiseNewNum(): Map<String, Any>

    /**
     *表达爱意
     */
    @POST("/feed/loveBless")
    suspend fun getLoveBless(@Body request: BaseRequest): LoveBlessData

    /**
     *发祝福
     */
    @POST("/feed/hotBless")
    suspend fun getHotBless(@Body request: BaseRequest): HotBlessData

    /**
     *点赞动态列表
     */
    @GET("/feed/praiseLog")
    suspend fun getPraiseLog(@Query("lastId") lastId: Int? = null, @Query("type") type: Int? = null): PageBean<PraiseLog>

    /**
     *动态详情
     */
    @GET("/feed/info")
    suspend fun getFeedInfo(@Query("id") id: Int): LifeMoment

    /**
     *获取应援表数据
     */
    @GET("/feed/table")
    suspend fun getEntertainTable(): EntertainTable

    /**
     *应援表话题
     *@param showType 展示类型
     */
    @GET("/feed/topics")
    suspend fun getTopics(@Query("showType") showType: Int): List<FeedTopic>

    /**
     *应援表话题详情
     */
    @GET("/feed/topicInfo")
    suspend fun getTopicInfo(@Query("feedTopicId") id: Int): FeedTopic

    /**
     *表白详情
     */
    @GET("/feed/loveDetail")
    suspend fun getLoveDetail(@Query("id") id: Int): FeedLove

    /**
     *发祝福详情
     */
    @GET("/feed/hotDetail")
    suspend fun getHotDetail(@Query("id") id: Int): FeedHot
}
