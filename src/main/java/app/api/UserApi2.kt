/*
 * Declares suspend Retrofit endpoints for the user's own account: profile and avatar edits,
 * blacklist, logout and account cancellation, message permissions, sign-in rewards, online state,
 * teen mode, invite codes and several identity checks. Each method sends one HTTP request. Every
 * query parameter here has a non-null type, so each one is always sent. Identity result lookups
 * take a string key in the query: an orderNo for the /auth routes, and a certifyId or bizId for
 * the /ali routes. Results typed Any have no model behind them, so the caller does the parsing.
 */
package app.api

import com.garrovia.chat.common.net.entity.AccountCancelNoticeResponse
import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.common.net.entity.AvatarRequest
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.net.entity.EditRequest
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.MyInfo
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyIdResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * logout, cancelAccount, getBlacklist and the sign-in calls send no parameters of their own, so
 * each call builds an identical request. cancelAccount and getAccountCancelNotice both return
 * AccountCancelNoticeResponse.
 */
interface UserApi2 {
    /**
     * 获取活动弹窗信息
     */
    @GET("/home/activeDialog")
    suspend fun getActiveDialog(): AppActivityBean

    /**
     * 获取我的所有信息
     */
    @GET("/v2/getMyInfo")
    suspend fun getMyInfo(): MyInfo

    /**
     * 设置头像
     */
    @POST("/user/setAavatar")
    suspend fun setAvatar(@Body body: AvatarRequest): Any

    /**
     * Returns body-part labels as plain strings. displayType is a non-null Int, so it is always in
     * the query.
     */
    @GET("/user/info/listBodyPart")
    suspend fun listBodyParts(@Query("displayType") displayType: Int): List<String>

    @GET("/user/career/search")
    suspend fun searchCareer(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): List<String>

    /**
     * 获取黑名单
     */
    @GET("/user/blacklist")
    suspend fun getBlacklist(): List<BlackBean>

    /**
     * 登出
     */
    @POST("/user/logout")
    suspend fun logout(

    ): Any

    /**
     * 注销账户
     */
    @POST("/user/accountCancel")
    suspend fun cancelAccount(

    ): AccountCancelNoticeResponse

    /**
     * 注销账户提醒
     */
    @GET("/user/accountCancelNotice")
    suspend fun getAccountCancelNotice(

    ): AccountCancelNoticeResponse

    // 编辑用户信息
    @POST("/user/edit")
    suspend fun editUser(
        @Body
        body: EditRequest
    ): MyDetailBean

    // 实名认证
    @GET("/auth/realNameVerify")
    suspend fun verifyRealName(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyInfoResponse

    /**
     * Looks up a real-name result by orderNo. The reply is typed Any, so reading its fields is up
     * to the caller.
     */
    @GET("/auth/realNameResult")
    suspend fun getRealNameResult(
        @Query("orderNo") orderNo: String,
    ): Any

    // 获取人脸验证信息
    @GET("/auth/faceVerify")
    suspend fun getFaceVerify(): RealPeopleCertifyInfoResponse

    /**
     * Follows the same pattern as getRealNameResult, but for the face check: orderNo goes in the
     * query and the reply is untyped.
     */
    @GET("/auth/faceResult")
    suspend fun getFaceResult(
        @Query("orderNo") orderNo: String,
    ): Any

    /**
     * Retrofit URL-encodes idNumber, name and metaInfo into the query string. submitIdCard, by
     * contrast, sends its data in an IdCardRequest body.
     */
    @GET("/ali/idcardVerify")
    suspend fun verifyIdCardOnline(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyIdResponse


    //用户信息检测
    @POST("/user/infoCheck")
    suspend fun checkUserInfo(@Body body: BaseRequest): EditInfoBean

    //修改消息权限设置
    @POST("/userMessageSetting/edit")
    suspend fun editMessageSetting(@Body body: SetPermissionInfoRequest): Any

    //获取消息权限设置
    @GET("/userMessageSetting/info")
    suspend fun getMessageSettingInfo(): PermissionSetResponse


    /**
     * Both type and bizId are required and always sent. What the numeric type means is decided by
     * the server.
     */
    @GET("/ali/realPeopleVerifyResult")
    suspend fun getRealPeopleVerifyResult(
        @Query("type") type: Int,
        @Query("bizId") bizId: String
    ): Any

    /**
     * metaInfo is URL-encoded into the query. The reply is a typed RealPeopleCertifyIdResponse,
     * unlike the Any results of the lookups around it.
     */
    @GET("/ali/faceVerifyCertifyId")
    suspend fun getFaceCertifyId(
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyIdResponse

    /**
     * Takes the certifyId as a query string and returns an untyped reply.
     */
    @GET("/ali/faceVerifyDescribe")
    suspend fun getFaceVerifyDescribe(
        @Query("certifyId") certifyId: String
    ): Any

    /**
     * 签到信息
     */
    @GET("/v2/checkin/info")
    suspend fun getSignInInfo(): TodaySignInRecord

    /**
     * 签到操作
     */
    @GET("/v2/checkin/exec")
    suspend fun executeSignIn(): SignSuccess

    /**
     * 更新用户状态（领取奖励），奖励类型以十进制字符串发送
     */
    @POST("/task/updateUserStatus")
    suspend fun updateUserStatus(@Query("type") type: String): Any

    /**
     * 设置当前用户在线状态
     */
    @POST("/user/switch")
    suspend fun switchOnlineState(
        @Query("onlineState") status: Int
    ): Any


    // 设置登录密码
    @POST("/user/setLoginPassword")
    suspend fun setLoginPassword(@Body body: BaseRequest): Any

    // 开启青少年模式
    @POST("/user/openTeenMode")
    suspend fun openTeenMode(@Body body: BaseRequest): Any

    // 关闭青少年模式
    @POST("/user/closeTeenMode")
    suspend fun closeTeenMode(@Body body: BaseRequest): Any

    // 保存邀请码
    @POST("/user/saveInviteCode")
    suspend fun saveInviteCode(@Body body: BaseRequest): Any

    // 上传身份证信息
    @POST("/user/idcardVerify")
    suspend fun submitIdCard(@Body body: IdCardRequest): Any

}
