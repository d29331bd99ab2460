/*
 * Reads the user's funds log and balance from the VIP repository from ServiceLocator, each call
 * wrapped in executeHttp. getWalletHistory builds the query map the log request takes, filtered by
 * business type and time type.
 */
package wallet

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.PageBean

class WalletRepo : BaseRepository() {

    /**
     * 获取资金流水
     */
    suspend fun getWalletHistory(businessType: Int, timeType: Int, lastId: Int? = null): ApiResponse<PageBean<AssetLog>> {
        return executeHttp {
            // Every value is an Int, so the map is inferred as MutableMap<String, Int> and lastId
            // can be added later.
            val map = mutableMapOf(
                "businessType" to businessType,
                "timeType" to timeType
            )
            // A null lastId, the default, leaves the key out of the query instead of sending a
            // null value.
            if (lastId != null)
                map.put("lastId", lastId)
            ServiceLocator.getVipRepository().getAssetLogs(map)
        }
    }

    /**
     * 获取余额
     */
    suspend fun getBalance(): ApiResponse<BalanceBean> {
        return executeHttp {
            ServiceLocator.getVipRepository().getBalance()
        }
    }
}
