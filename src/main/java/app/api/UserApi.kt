package app.api

import com.garrovia.chat.common.net.entity.AliToken
import com.garrovia.chat.common.net.entity.MineTiaResponse
import com.garrovia.chat.common.net.entity.AliUnBindRequest
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.BankUnBindRequest
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BindPhoneRequest
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.CheckHasCallResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.DeviceResponse
import com.garrovia.chat.common.net.entity.DiamondGoldVipOrderRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.FigureApplyResponse
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.HTlogRequest
import com.garrovia.chat.common.net.entity.IMQinMiBean
import com.garrovia.chat.common.net.entity.ImSigBean
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.ReportPayingBean
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.SendProductRequest
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.garrovia.chat.common.net.entity.UserConfigBean
import com.garrovia.chat.common.net.entity.VersionBean
import com.garrovia.chat.common.net.entity.VideoCardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Held by ServiceLocator under the name chatRepository (getChatRepository()); callers also reach
 * it as userApi / getUserApi(). Like the other interfaces in this package, each call returns the
 * decoded data part of the envelope, and callers wrap it with executeHttp.
 */
interface UserApi {

    /**
     * 应用配置
     */
    @GET("/config/appConfig")
    suspend fun getAppConfig(
        @Query("deviceId") deviceId: String?,
        @Query("watchManToken") watchManToken: String?
    ): AppConfigBean

    /**
     * 充值方式配置
     */
    @GET("/config/rechargeType")
    suspend fun getRechargeType(): RechargeType

    /**
     * 省份列表
     */
    @GET("/config/provinceList")
    suspend fun getProvinceList(): List<ProvinceBean>

    /**
     * 用户配置
     */
    @GET("/config/userConfig")
    suspend fun getUserConfig(): UserConfigBean

    /**
     * 版本信息
     */
    @GET("/config/version")
    suspend fun getVersion(): VersionBean

    /**
     * 上报启动阶段
     */
    @POST("/user/pushDeviceMes")
    suspend fun pushDeviceMes(@Query("type") type: Int): DeviceResponse

    /**
     * 获取IM签名
     */
    @GET("/user/getImSig")
    suspend fun getImSig(): ImSigBean

    /**
     * 用户基本信息
     */
    @GET("/user/baseInfo")
    suspend fun getBaseUserInfo(): UserBaseInfoResponse

    /**
     * 我的资料
     */
    @GET("/user/info")
    suspend fun getUserInfo(): MyDetailBean

    /**
     * 是否有来电
     */
    @GET("/zego/checkHasCall")
    suspend fun checkHasCall(): CheckHasCallResponse

    /**
     * 接听或挂断
     */
    @POST("/zego/answerOrHangup")
    suspend fun answerOrHangup(@Body req: AnswerHangupRequest): Any

    /**
     * 上报付费状态
     */
    @POST("/user/reportPaying")
    suspend fun reportPaying(@Body body: ReportPayingBean): Any

    /**
     * 设置备注
     */
    @POST("/user/setRemark")
    suspend fun setUserRemark(@Body remark: Remark): Map<String, String>

    /**
     * 登录验证码
     */
    @POST("/customer/sendCode")
    suspend fun sendCode(@Body request: PhoneCodeRequest): CodeResponse

    /**
     * 获取手机验证码
     */
    @POST("/user/sendPhoneCode")
    suspend fun sendPhoneCode(@Body request: PhoneCodeRequest): CodeResponse

    /**
     * 登录时获取手机验证码
     */
    @POST("/customer/sendPhoneCode")
    suspend fun sendPhoneCodeByLogin(@Body request: PhoneCodeRequest): CodeResponse

    /**
     * 绑定手机
     */
    @POST("/user/bindPhone")
    suspend fun bindPhone(@Body request: BindPhoneRequest): Any

    /**
     * 校验手机验证码
     */
    @POST("/user/verifyCode")
    suspend fun verifyCode(@Body request: BaseRequest): Any

    /**
     * 设置、修改登录密码
     */
    @POST("/user/setLoginPassword")
    suspend fun setLoginPassword(@Body body: BaseRequest): Any

    /**
     * 登出
     */
    @POST("/user/logout")
    suspend fun logout(): Any

    /**
     * 意见反馈
     */
    @POST("/user/feedback")
    suspend fun feedback(@Body request: BaseRequest): Any

    /**
     * 举报
     */
    @POST("/user/report")
    suspend fun report(@Body request: BaseRequest): Any

    /** 举报 from the report screen: reason, text, images and chat log */
    @POST("/user/report")
    suspend fun report(@Body request: com.garrovia.chat.common.net.entity.ReportRequest): Any

    /**
     * 拉黑
     */
    @POST("/user/addBlacklist")
    suspend fun addBlackList(@Body request: BaseRequest): Any

    /**
     * 移除黑名单
     */
    @POST("/user/removeBlacklist")
    suspend fun removeBlackList(@Body request: BaseRequest): Any

    /**
     * 移除黑名单（黑名单页）
     */
    @POST("/user/removeBlacklist")
    suspend fun removeBlack(@Body request: BaseRequest): Any

    /**
     * 关注、取消关注
     */
    @POST("/user/follow")
    suspend fun followUser(@Body request: BaseRequest): Any

    /**
     * 好友、关注、粉丝列表
     */
    @GET("/user/friendFollowFans")
    suspend fun getFriendFollowFans(
        @Query("lastId") lastId: Int?,
        @Query("type") type: Int
    ): PageBean<FriendsFollowFansBean>

    /**
     * 形象申请信息
     */
    @GET("/user/figureApplyInfo")
    suspend fun getFigureApplyInfo(): FigureApplyResponse

    /**
     * 常用语列表
     */
    @GET("/commonWords/list")
    suspend fun getCommonWords(): TopicP2PFemaleResponse

    /**
     * 编辑常用语
     */
    @POST("/commonWords/edit")
    suspend fun editCommonWords(@Body request: EditCommonWordsRequest): Any

    /**
     * 删除常用语
     */
    @POST("/commonWords/delete")
    suspend fun deleteCommonWords(@Body request: DeleteCommonWordRequest): Any

    /**
     * 退出挽留信息
     */
    @GET("/home/quitInfo")
    suspend fun getQuitInfo(@Query("userId") userId: String): QuitInfoResponse

    /**
     * 视频卡
     */
    @GET("/home/videoCard")
    suspend fun getVideoCard(): VideoCardResponse

    /**
     * banner列表
     */
    @GET("/home/bannerList")
    suspend fun getBannerList(@Query("location") location: Int): BannerResponse

    /**
     * 奖励列表
     */
    @GET("/task/rewardList")
    suspend fun getRewardList(): List<RewardListResponse>

    /**
     * 上报打开红包
     */
    @POST("/task/openRedPacket")
    suspend fun reportOpenRedPacket(@Query("id") id: Int): Any

    /**
     * 亲密度
     */
    @GET("/chat/qinmi")
    suspend fun getQinmi(@Query("targetUid") targetUid: String): IMQinMiBean

    /**
     * 邀请对方实名
     */
    @POST("/auth/invitePeerRealName")
    suspend fun invitePeerRealName(@Query("targetUid") targetUid: String): Any

    /**
     * OSS上传凭证
     */
    @GET("/ali/uploadToken")
    suspend fun requestAliUploadToken(): AliToken

    /**
     * 支付宝授权签名
     */
    @GET("/ali/loginAuthSign")
    suspend fun alipayLoginAuthSign(): AlipayAuthSign

    /**
     * 第三方账号绑定
     */
    @POST("/user/thirdBind")
    suspend fun thirdLogin(@Body request: ThirdLoginRequest): MyDetailBean

    /**
     * 解绑支付宝
     */
    @POST("/user/aliUnBind")
    suspend fun aliUnBind(@Body request: AliUnBindRequest): Any

    /**
     * 解绑银行卡
     */
    @POST("/user/bankUnBind")
    suspend fun bankUnBind(@Body request: BankUnBindRequest): Any

    /**
     * 钻石、金币购买VIP
     */
    @POST("/v2/vip/diamondAndGoldBuy")
    suspend fun diamondAndGoldBuyVip(@Body request: DiamondGoldVipOrderRequest): Any

    /**
     * VIP信息
     */
    @GET("/v2/vip/info")
    suspend fun getVip(): BuyVipResponse

    /** 谁看过我 (WhoSeeMeRepository), paged by the last visit's id */
    @GET("/user/visitors")
    suspend fun getVisitors(@Query("lastId") lastId: Int?): MineTiaResponse

    /**
     * 事件日志上报
     */
    @POST("/log/htlog")
    suspend fun pushHTlog(@Body request: HTlogRequest): Any

    /**
     * 赠送商品
     */
    @POST("/store/send")
    suspend fun sendProduct(@Body request: SendProductRequest): Any
}
