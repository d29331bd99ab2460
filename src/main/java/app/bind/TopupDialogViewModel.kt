/*
 * Runs the purchase flow behind a top-up dialog. It loads goods lists and requests a payment order
 * for the chosen channel. It then passes the returned pay info to the WeChat or Alipay helper, or
 * opens a payment web page, and confirms the order by querying its state. requestPayInfo stores
 * the order number in payOrderSn, which checkPayState reads and clears, so the request must come
 * first. The shared paying flag blocks a second request while one is in flight, and results reach
 * the dialog through goodsList, payResult and purchaseSuccess.
 */
package app.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.config.R
import app.log.LogType
import app.log.LogUploader
import app.topup.TopupRepo
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.PayManager
import app.user.UserInfoViewModel
import app.user.WechatPayManager
import app.util.AppEnvChecker
import app.util.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.LoadingDialog
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CouponBean
import com.garrovia.chat.common.net.entity.GoodsBean
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import unnamed.SingleEventLiveData

class TopupDialogViewModel :BaseViewModel(){
    var goods: GoodsBean? = null
    /**
     * Kept in a field so that a later checkPayState call, or a poll that confirms payment, can
     * cancel the running timer.
     */
    var countdownTimer: CountDownTimer? = null

    /**
     * Length of the polling window in seconds; with 1000 ms ticks, 8 gives about eight extra state
     * queries after the first query fails.
     */
    val timeoutSeconds = 8
    /**
     * When non-null, a confirmed payment reloads the goods list of this type.
     */
    var goodsType:Int? = null
    /**
     * Null means there is no order to poll. It is cleared when a new request starts, when payment
     * is confirmed and when the polling window ends.
     */
    var payOrderSn: String? = null

    @SuppressLint("StaticFieldLeak")
    var loadingPopup: BasePopupView? = null

    val paymentStateHelper by lazy { UserInfoViewModel() }
    val weChatPayHelper by lazy { WechatPayManager() }
    val aliPayHelper by lazy { PayManager() }
    val repository by lazy { TopupRepo() }

    val goodsList = SingleEventLiveData<GoodsResponse>()
    val purchaseSuccess = MutableLiveData<Boolean>()
    val payResult = MutableLiveData<Boolean>()
    /**
     * Set once requestPayInfo passes its install checks, and reset when the pay-info, exchange or
     * confirmed-payment response arrives.
     */
    var paying = false
    /**
     * Only Platform.WECHAT_PAY or Platform.ALI_PAY makes requestPayInfo fetch an order; any other
     * value just resets paying.
     */
    var payType: String? = ""

    fun checkPayState() {
        // Cancelling first keeps two timers from polling at the same time.
        countdownTimer?.cancel()
        // The number is captured locally, so every tick queries this order even after onFinish
        // clears the field.
        val sn = payOrderSn ?: return
        launch({
            repository.checkPayState(sn)
        }, { response ->
            if (response.isSuccess && response.data?.isPaySuccess() == true) {
                paying = false
                purchaseSuccess.value = true
                paymentStateHelper.refreshUserInfo()
                if (goodsType!=null) loadGoodsList(goodsType!!)
                ActivityStack.getInstance().currentActivity?.let {
                    AppToast.show(it.getString(R.string.common_pay_success))
                }
                payOrderSn = null
            }else{
                // Poll the payment state once per second until it succeeds or the timer runs out
                countdownTimer = object : CountDownTimer(timeoutSeconds * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        launch({
                            repository.checkPayState(sn)
                        }, { response ->
                            if (response.isSuccess && response.data?.isPaySuccess() == true) {
                                paying = false
                                purchaseSuccess.value = true
                                paymentStateHelper.refreshUserInfo()
                                if (goodsType!=null) loadGoodsList(goodsType!!)
                                ActivityStack.getInstance().currentActivity?.let {
                                    AppToast.show(it.getString(R.string.common_pay_success))
                                }
                                // Stops the remaining ticks once one query reports success.
                                countdownTimer?.cancel()
                                payOrderSn = null
                            }
                        })
                    }
                    override fun onFinish() {
                        payOrderSn = null
                    }
                }
                countdownTimer?.start()
            }
        })
    }

    /**
     * Acts only for the two known channels, and a true result from the channel callback starts
     * checkPayState. Alipay uses the top activity from ActivityStack and does nothing when there
     * is none.
     */
    fun pay(activity: Activity, payInfoBean: PayInfoBean) {
        when (payType) {
            Platform.WECHAT_PAY -> {
                weChatPayHelper.pay(payInfoBean) {
                    if (it) checkPayState()
                }
            }
            Platform.ALI_PAY -> {
                val topActivity = ActivityStack.getInstance().topActivity
                topActivity?.let {
                    aliPayHelper.pay(it,payInfoBean) {
                        if (it) checkPayState()
                    }
                }
            }
        }
    }

    fun requestPayInfo(activity: Activity,type:Int,recharge:CouponBean? = null) {
        // Dropping the previous order keeps its number from being polled while the new one is
        // requested.
        payOrderSn = null
        when (payType) {
            Platform.WECHAT_PAY -> {
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    LogUploader.log(LogType.recharge,"Recharge TopupDialogViewModel-->not install alipay")
                    AppToast.show(activity.getString(R.string.common_pay_wechat_not_install))
                    return
                }
            }
            Platform.ALI_PAY -> {
                if (!AppEnvChecker.isAlipayInstalled(activity)) {
                    LogUploader.log(LogType.recharge,"Recharge TopupDialogViewModel-->not install alipay")
                    AppToast.show(activity.getString(R.string.common_pay_alipay_not_install))
                    return
                }
            }
        }
        // The install checks run before this guard, so a missing app returns without setting
        // paying.
        if (paying) return
        paying = true
        if (payType == Platform.WECHAT_PAY || payType == Platform.ALI_PAY) {
            loadingPopup = LoadingDialog.show2(activity, activity.getString(R.string.common_loading))
            launch({
                repository.getPayInfo(type, payType?:"", "")
            }, { it ->
                paying = false
                if (it.isSuccess) {
                    payOrderSn = it.data?.sn ?: ""
                    payResult.value = true
                    // Channel 1 goes straight to the native pay path. Any other channel opens a
                    // non-empty payUrl as a web page and falls back to pay only when the URL is
                    // empty, so a channel-2 order with a URL never starts polling from here.
                    if (it.data?.payChannel == 1) {
                        it.data?.let { it1 -> pay(activity,it1) }
                    }else{
                        if(!it.data?.payUrl.isNullOrEmpty()) AppNavigator.openWebPage(it.data?.payUrl?:"") else it.data?.let { it1 -> pay(activity, it1) }
                    }
                } else {
                    // payResult tells whether the order request succeeded, not whether money was
                    // paid; purchaseSuccess carries the confirmed outcome.
                    payResult.value = false
                }
                LogUploader
                    .log(LogType.recharge,"Recharge Topup-->payBtn>result:${JsonParser.getGson().toJson(it.data)}")
                loadingPopup?.o()
            })
        } else {
            paying = false
        }
    }

    /**
     * Buys goodsId through the repository with no external payment step. The toast uses the
     * application context because no activity is passed, and paying is reset whether or not the
     * call succeeds.
     */
    fun exchange(goodsId: Int) {
        launch({
            repository.exchange(goodsId)
        }, {response ->
            paying = false
            if (response.isSuccess) {
                purchaseSuccess.value = true
                AppToast.show(BaseApplication.instance.getString(R.string.common_pay_success))
            }
        })
    }

    /**
     * Called on its own and again after each confirmed payment; results are published through a
     * SingleEventLiveData.
     */
    fun loadGoodsList(type: Int) {
        launch({
            repository.getGoodsList(type)
        }, {
            goodsList.value = it
        })
    }
}
