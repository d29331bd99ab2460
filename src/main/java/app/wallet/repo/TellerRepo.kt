/*
 * Wraps the teller withdrawal calls: bankcard verification, real-name info lookup, loading the
 * withdrawal page and submitting an application. Each method runs its request inside executeHttp
 * and sends it to the repository from ServiceLocator.getVipRepository().
 */
package app.wallet.repo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.TellerDrawPage
import com.garrovia.chat.common.net.entity.TrueName

class TellerRepo : BaseRepository() {
    suspend fun verifyWithdrawBankcard(
        mobile: String,
        cardNo: String,
        trueName: String,
        idNumber: String
    ): ApiResponse<BankcardResp> {
        // fields are sent as form data
        val map = mutableMapOf<String, String>()
        // Values go into the map unchanged, with no trimming or validation.
        map["mobile"] = mobile
        map["cardNo"] = cardNo
        map["trueName"] = trueName
        map["idNumber"] = idNumber
        return executeHttp {
            ServiceLocator.getVipRepository().verifyWithdrawBankcard(map)
        }
    }

    suspend fun getHideRealInfo(): ApiResponse<TrueName> {
        return executeHttp {
            ServiceLocator.getVipRepository().getHideRealInfo()
        }
    }

    suspend fun getWithdrawPage(): ApiResponse<TellerDrawPage> {
        return executeHttp { ServiceLocator.getVipRepository().getWithdrawPage() }
    }

    /**
     * The caller's DrawApply is changed in place, because yidun_token is overwritten with a
     * freshly fetched token each time the block runs.
     */
    suspend fun withdrawApply(drawApply: DrawApply): ApiResponse<TellerDrawPage> {
        return executeHttp {
            // attach the security token before submitting
            drawApply.yidun_token = WatchManUtil.fetchToken()
            ServiceLocator.getVipRepository().applyWithdraw(drawApply)
        }
    }
}
