package app.api

import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.DownloadGift
import com.garrovia.chat.common.net.entity.GiftBoxIntro
import com.garrovia.chat.common.net.entity.HeartResponse
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PanelGifts
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Held by ServiceLocator under the name settingRepository (getSettingRepository()). Heart and
 * gift calls.
 */
interface HeartService {

    /**
     * 心动，BaseRequest{receiverId,type,peerType}
     */
    @POST("/heart/send")
    suspend fun heart(@Body request: BaseRequest): HeartResponse

    /**
     * 礼物面板
     */
    @GET("/gift/list")
    suspend fun giftList(): PanelGifts

    /**
     * 礼物背包
     */
    @GET("/gift/bagList")
    suspend fun giftBagList(): PanelGifts

    /**
     * 需预下载的礼物资源
     */
    @GET("/gift/downloadList")
    suspend fun getDownloadList(): ListBean<DownloadGift?>

    /**
     * 礼物盒介绍
     */
    @GET("/gift/boxIntro")
    suspend fun getGiftBoxIntro(@Query("giftId") giftId: Int): GiftBoxIntro

    /**
     * 送礼物，BaseRequest{giftNumber,receiverid,giftid}
     */
    @POST("/gift/send")
    suspend fun sendGift(@Body request: BaseRequest): BalanceBean

    /**
     * 送鲜花，BaseRequest{toUid}；返回送出后的余额
     */
    @POST("/gift/sendFlower")
    suspend fun sendFlower(@Body request: BaseRequest): BalanceBean
}
