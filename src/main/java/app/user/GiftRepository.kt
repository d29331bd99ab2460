/*
 * Exposes gift-related requests as suspend calls: balance, download list, gift box intro, backpack
 * and panel gift lists, and sending a gift. Each method hands a block to the inherited executeHttp
 * and returns its ApiResponse. The block looks up the real repository from ServiceLocator only
 * when it runs: the vip repository for balance, and the setting repository for all the others.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.DownloadGift
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.GiftBoxIntro
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PanelGifts

/**
 * 礼物相关的仓库
 */
class GiftRepository : BaseRepository() {

    /**
     * 获取余额
     */
    suspend fun getBalance(): ApiResponse<BalanceBean?> {
        return executeHttp(
            block = { ServiceLocator.getVipRepository().getBalance() })
    }

    /**
     * 获取下载列表
     */
    suspend fun getDownloadList(): ApiResponse<ListBean<DownloadGift?>?> {
        // Both the ListBean and its items are nullable, so callers must handle null entries.
        return executeHttp(
            block = { ServiceLocator.getSettingRepository().getDownloadList() })
    }

    /**
     * 获取礼物盒介绍
     */
    suspend fun getGiftBoxIntro(giftId: Int): ApiResponse<GiftBoxIntro?> {
        // giftId is passed through unchanged, with no range check here.
        return executeHttp(
            block = { ServiceLocator.getSettingRepository().getGiftBoxIntro(giftId) })
    }

    /**
     * 获取礼物背包列表
     */
    suspend fun getGiftBagList(): ApiResponse<PanelGifts?> {
        // The backpack and panel lists share the PanelGifts type but use different calls,
        // giftBagList and giftList.
        return executeHttp(
            block = { ServiceLocator.getSettingRepository().giftBagList() })
    }

    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): ApiResponse<PanelGifts?> {
        return executeHttp(
            block = { ServiceLocator.getSettingRepository().giftList() })
    }

    /**
     * 送礼物
     */
    suspend fun sendGift(
        toUid: String,
        gift: Gift,
        giftNumber: Int
    ): ApiResponse<BalanceBean?> {
        // The only call in this repository that passes `deal1998 = false`, so a shortfall (1998)
        // is left to the gift panel; the other calls use the `executeHttp` default.
        return executeHttp(deal1998 = false,
            block = {
                val request = BaseRequest(giftNumber = giftNumber, receiverid = toUid, giftid = gift.id)
                ServiceLocator.getSettingRepository().sendGift(request)
            })
    }
}
