/*
 * Drives a withdrawal flow: it fetches real-name info, loads the withdraw page, verifies a bank
 * card and submits an application. Each call runs through launchWithLoading and posts its result
 * to its own single-event live data. The page load and the application both post to drawPageState
 * and both refresh the cached drawPage.
 */
package app.wallet.vm

import app.wallet.repo.TellerRepo
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.TellerDrawPage
import com.garrovia.chat.common.net.entity.TrueName
import com.garrovia.chat.common.util.AppToast
import res.R
import unnamed.SingleEventLiveData

class TellerViewModel : BaseViewModel() {
    val repository by lazy { TellerRepo() }

    // 真实姓名信息
    val trueNameState = SingleEventLiveData<TrueName>()
    fun getHideRealInfo() {
        launchWithLoading({ repository.getHideRealInfo() }, {
            trueNameState.value = it
        })
    }

    // 提现信息页面
    val drawPageState = SingleEventLiveData<TellerDrawPage>()
    /**
     * Holds the page from the most recent successful page load or application; it is null until
     * one succeeds and keeps its old value after a failure.
     */
    var drawPage: TellerDrawPage? = null
    fun getWithdrawPage() {
        launchWithLoading({ repository.getWithdrawPage() }, {
            drawPageState.value = it
            if (it is ApiSuccessResponse) {
                drawPage = it.response
            }
        })
    }

    // 验证银行卡信息
    val bankcardState = SingleEventLiveData<BankcardResp>()
    /**
     * When the caller omits card, it defaults to an empty string and is passed to the repository
     * as is.
     */
    fun verifyWithdrawBankcard(mobile: String, cardNo: String, trueName: String, card: String = "") {
        launchWithLoading({ repository.verifyWithdrawBankcard(mobile, cardNo, trueName, card) }, {
            bankcardState.value = it
        })
    }

    // 提交提现申请
    fun withdrawApply(drawApply: DrawApply) {
        launchWithLoading({ repository.withdrawApply(drawApply) }, {
            // Page observers get the application result just as they get a page load, so the view
            // cannot tell the two apart by this state alone.
            drawPageState.value = it
            if (it is ApiSuccessResponse) {
                AppToast.show(BaseApplication.instance.getString(R.string.withdraw_apply_success))
                drawPage = it.response
            }
        })
    }
}
