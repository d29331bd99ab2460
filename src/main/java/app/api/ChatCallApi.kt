/*
 * Declares the suspend Retrofit endpoints for calls and call billing, chat sessions, close-friend
 * and call-log lists, message income and tasks, pinning, online status, unread counts and flowers.
 * Retrofit generates the implementation, and each method sends one HTTP request and returns the
 * converted body to the calling coroutine. Paths start with a slash, so Retrofit resolves them
 * against the base URL's host and drops any path the base URL carries. Null query arguments are
 * left out of the URL, so a null lastId sends no cursor. createCallingRoom and createCalledRoom
 * post to the same path, so only their body types tell them apart here.
 */
package app.api

import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.ChatUnReadResponse
import com.garrovia.chat.common.net.entity.CreateCalledRoomRequest
import com.garrovia.chat.common.net.entity.CreateCallingRoomRequest
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.net.entity.GiveMeFlowerBean
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.MessageIncomeResponse
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PinnedConversationRequest
import com.garrovia.chat.common.net.entity.SendCommonWordsRequest
import com.garrovia.chat.common.net.entity.UserOnlineListResponse
import com.garrovia.chat.common.net.entity.VideoReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

//    远程访问部分
interface ChatCallApi {

    /*音视频部分
      扣费部分
         */
    //获取用户可以聊天的类型
    @GET("/chat/checkBeforeCall")
    suspend fun checkBeforeCall(
        @Query("targetUid") targetUid: String,
        @Query("type") type: Int,
        @Query("yidun_token") yidunToken: String? = null,
        @Query("source") source: Int? = null
    ): Any

    /*
   音视频计时扣费
    */
    @POST("/zego/callTimeout")
    suspend fun callTimeout(@Body body: AudioTimeOutRequest): Any

    //主动呼叫获取音视频房间id
    @POST("/zego/createRoom")
    suspend fun createCallingRoom(@Body body: CreateCallingRoomRequest): CreateRoomResponse

    //被呼叫获取音视频房间id
    @POST("/zego/createRoom")
    suspend fun createCalledRoom(@Body body: CreateCalledRoomRequest): CreateRoomResponse

    /*
   拒绝通话
    */
    @POST("/zego/refuseCall")
    suspend fun refuseCall(@Body body: AudioTimeOutRequest): Any

    /*
接听检查
    */
    @POST("/zego/answerCheck")
    suspend fun answerCheck(@Body body: VideoReportRequest): Any

    /*
  举报视频
    */
    @POST("/zego/report")
    suspend fun reportVideo(@Body body: VideoReportRequest): Any

    /*获取消息收益
     */
    @POST("/tecent/getMessageIncome")
    suspend fun getMessageIncome(@Body request: BaseRequest): MessageIncomeResponse

    /*
     * 缘亲友列表
    */
    @GET("/user/closefriends")
    suspend fun zenraRio(
        @Query("lastId") lastId: Int? = null,
    ): PageBean<ImZenraRioResponse>

    /*
     * 设置缘亲友置顶
    */
    @POST("/user/setZenraRioTop")
    suspend fun setZenraRioTop(
        @Body request: BaseRequest
    ): Any

    /*
     * 删除缘亲友
    */
    @POST("/user/deleteCloseFriends")
    suspend fun deleteCloseFriends(
        @Body request: BaseRequest
    ): Any


    //消息任务列表
    @GET("/task/messagePage")
    suspend fun getMessagePage(

    ): List<MessageTaskResponse>

    //通话记录
    @GET("/zego/calllog")
    suspend fun callRecords(
        @Query("lastId") lastId: Int? = null,
    ): PageBean<CallRecordsResponse>

    //发送常用语
    @POST("/commonWords/send")
    suspend fun sendCommonWords(
        @Body
        body: SendCommonWordsRequest
    ): Any
    /*
   * 获取会话信息
   * */
    @GET("/chat/info")
    suspend fun getChatInfo(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ImChatResponse

    /*
 * 置顶会话
 * */
    @POST("/chat/setPinned")
    suspend fun setPinned(@Body request: PinnedConversationRequest): List<ImRecentConversation>

    /*
  * 取消置顶
  * */
    @POST("/chat/cancelPinned")
    suspend fun cancelPinned(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Any

    /**
     * 获取已置顶会话列表
     */
    @GET("/chat/pinnedList")
    suspend fun getPinnedList(): List<ImRecentConversation>

    /**
     * 批量获取用户在线状态（userIdList）
     */
    @POST("/user/onlineStatus")
    suspend fun getUserOnlineStatus(@Body request: BaseRequest): UserOnlineListResponse

    @GET("/chat/unread")
    suspend fun getUnreadCount(): ChatUnReadResponse

    /**
     * 领取花
     */
    @POST("/gift/receiveFlower")
    suspend fun receiveFlower(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): GiveMeFlowerBean
}
