package wallet.topup

import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding3.ItemListPageBinding
import app.binding3.ScrollRecyclerTitleBinding
import app.log.LogType
import app.log.LogUploader
import app.topup.TopupRepo
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.PayManager
import app.user.UserInfoViewModel
import app.user.WechatPayManager
import app.util.AppEnvChecker
import app.viewscope.DensityUtils
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.CouponBean
import com.garrovia.chat.common.net.entity.GoodsBean
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import res.R
import span.CenterImageSpan
import unnamed.SingleEventLiveData

class TopupViewModel : BaseViewModel() {
    var useLlp = false
    /**
     * Serial number of the order currently being paid; checkPayState only runs while it is
     * non-null, and it is reset to null on a new getPayInfo call, after a confirmed payment and in
     * onCleared.
     */
    var orderSn: String? = null
    /**
     * The pending poll countdown; it is cancelled before every new pay-info request and every
     * state check, so at most one is kept here.
     */
    var pollTimer: CountDownTimer? = null
    /**
     * Re-entry guard for getPayInfo: while true, further calls return without a request, and the
     * result callback sets it back to false.
     */
    var paying = false
    var selectedCoupon: CouponBean? = null
    var selectedGoods: GoodsBean? = null
    /**
     * While true, bindCouponDiamond shows the no-coupon text even if a coupon is selected; a
     * confirmed payment sets it back to false.
     */
    var payPending = false
    var useWebPay = false
    val walletService by lazy { UserInfoViewModel() }
    val payGateway by lazy { WechatPayManager() }
    val aliPayGateway by lazy { PayManager() }
    val goodsResult = SingleEventLiveData<GoodsResponse>()
    val balanceResult = SingleEventLiveData<BalanceBean>()
    val payInfoResult = SingleEventLiveData<PayInfoBean>()
    val payInfoState = SingleEventLiveData<PayInfoBean>()
    val repository: TopupRepo by lazy { TopupRepo() }
    /**
     * Seconds between payment-state polls, turned into milliseconds in checkPayState (8 * 1000 =
     * 8000).
     */
    val pollIntervalSeconds = 8
    /**
     * Starts as the empty string, which matches neither platform, so getPayInfo requests nothing
     * until updatePayChannel sets WeChat or Alipay.
     */
    var payChannel: String? = ""

    /**
     * Appends two spaces and puts the icon span on the last of them, so the icon sits after the
     * text; for "Pay" the text becomes "Pay  " (length 5) and the span covers index 4 to 5. If the
     * drawable cannot be loaded, the view's text is left unchanged.
     */
    private fun setTextWithIcon(view: TextView, str: String) {
        var str2 = str
        str2 += "  "
        val stringBuilder = SpannableString(str2)
        val index = str2.length
        val drawable = ContextCompat.getDrawable(view.context, R.mipmap.ic_text_end)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        if (drawable != null) {
            stringBuilder.setSpan(CenterImageSpan(drawable, 2), index - 1, index, 17)
            view.text = stringBuilder
        }
    }

    fun bindExchangeButton(binding: ItemListPageBinding, goodsBean: GoodsBean) {
        // Nothing happens if the radio button is missing from the tab group.
        val rbChatItemGoodsRadio = binding.tabGroup.findViewById<RadioButton>(R.id.chat_item_goods_radio)
        if (rbChatItemGoodsRadio != null) {
            val resId = if (goodsBean.canExchange()) {
                R.drawable.goods_check_selector
            } else {
                R.mipmap.ic_goods_uncheckable
            }

            // Only the start and end drawables change; the top and bottom ones (indices 1 and 3)
            // are passed back as they are.
            rbChatItemGoodsRadio.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_goods_start),
                rbChatItemGoodsRadio.compoundDrawables[1],
                ContextCompat.getDrawable(binding.root.context, resId),
                rbChatItemGoodsRadio.compoundDrawables[3]
            )
        }
    }

    /**
     * Flow: check that the chosen payment app is installed, request pay info, remember the order
     * serial, then open a web page or call the native gateway. The gateway callback leads into
     * checkPayState polling.
     */
    fun getPayInfo(activity: Activity, goodsId: Int, useCoupon: CouponBean? = null) {
        orderSn = null
        pollTimer?.cancel()
        // WeChat is checked through the share SDK and Alipay through AppEnvChecker; a missing app
        // shows a toast, logs and stops before any request.
        if (payChannel != Platform.WECHAT_PAY) {
            if (payChannel == Platform.ALI_PAY) {
                if (!AppEnvChecker.isAlipayInstalled(activity)) {
                    AppToast.show(activity.getString(R.string.alipay_not_installed))
                    LogUploader.log(LogType.recharge, "Recharge Topup-->not install aliPay")
                    return
                }
            }
        } else if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            AppToast.show(activity.getString(R.string.wechat_not_installed))
            LogUploader.log(LogType.recharge, "Recharge Topup-->not install wechat")
            return
        }
        if (!paying) {
            paying = true
            // A channel other than the two platforms just releases the guard and does nothing.
            if (payChannel == Platform.WECHAT_PAY || payChannel == Platform.ALI_PAY) {
                launchWithCallback({
                    repository.getPayInfo(
                        goodsId,
                        payChannel ?: "",
                        useCoupon?.id?.toString() ?: ""
                    )
                }) {
                    // The raw response is published even when it failed, so observers see errors
                    // too.
                    payInfoResult.value = it
                    if (it.isSuccess) {
                        // The serial is stored before payment starts, so checkPayState has an
                        // order to query when the gateway reports back.
                        orderSn = it.data?.sn ?: ""
                        it.data?.run {
                            // Inside run, payChannel and payUrl resolve to the PayInfoBean's own
                            // fields, not the view model's channel string. When that value is not
                            // 1 and a non-empty payUrl exists, the page is opened; otherwise the
                            // native SDK is used.
                            val forWebPay = payChannel != 1
                            if (forWebPay) {
                                val str = payUrl
                                if (str != null && str.length > 0) {
                                    useWebPay = true
                                    AppNavigator.openWebPage(payUrl ?: "")
                                } else {
                                    useWebPay = false
                                    launchPay(activity, this)
                                }
                            } else {
                                useWebPay = false
                                launchPay(activity, this)
                            }
                        }
                    }
                    paying = false
                }
            } else {
                paying = false
            }
        }
    }

    fun updatePayChannel(channel: String?) {
        payChannel = channel
    }

    fun bindGoodsItem(binding: ScrollRecyclerTitleBinding, it: GoodsBean) {
    }

    /**
     * Both gateways call back with a boolean, and only true starts checkPayState; a channel
     * matching neither platform does nothing.
     */
    private fun launchPay(activity: Activity, payInfoBean: PayInfoBean) {
        useLlp = payInfoBean.useLLP == 1
        when (payChannel) {
            Platform.WECHAT_PAY -> payGateway.pay(payInfoBean) {
                if (it) {
                    checkPayState()
                }
            }
            Platform.ALI_PAY -> aliPayGateway.pay(activity, payInfoBean) {
                if (it) {
                    checkPayState()
                }
            }
        }
    }

    /**
     * Shows the selected coupon's diamond text only when a coupon exists and no payment is
     * pending; otherwise it shows the no-coupon hint in the hint colour.
     */
    fun bindCouponDiamond(binding: ItemListPageBinding) {
        if (payPending || selectedCoupon == null) {
            binding.itemView.setContent(DensityUtils.getString(binding.root.context, R.string.coupon_none))
            binding.itemView.setContentTextColor(
                DensityUtils.getColor(
                    binding.root.context,
                    R.color.coupon_hint_text
                )
            )
        } else {
            binding.itemView.setContent(selectedCoupon?.diamondText ?: "")
            binding.itemView.setContentTextColor(
                DensityUtils.getColor(
                    binding.root.context,
                    R.color.coupon_selected_text
                )
            )
        }
    }

    fun exchange(goodsId: Int) {
        // The result goes to goodsResult, the same stream loadGoodsList uses, so its observers
        // receive exchange responses too.
        launchWithCallback({ repository.exchange(goodsId) }) {
            goodsResult.value = it
            paying = false
            if (it.isSuccess) {
                AppToast.show(BaseApplication.instance.getString(R.string.recharge_success))
            }
        }
    }

    fun loadBalance() {
        launchWithCallback({ repository.getBalance() }) {
            balanceResult.value = it
        }
    }

    fun loadGoodsList() {
        launchWithCallback({ repository.getGoodsList() }) {
            goodsResult.value = it
        }
    }

    /**
     * Polls the server for the current order. Each call cancels the previous timer, and the lambda
     * captures the serial as sn so a later change to orderSn can be detected.
     */
    fun checkPayState() {
        pollTimer?.cancel()
        orderSn?.let { sn ->
            launchWithCallback({ repository.checkPayState(sn) }) {
                // Payment counts as done only when the request succeeded and the data reports
                // success. That branch publishes the state, refreshes the user info and the goods
                // list, and shows a toast on the current activity if there is one.
                if (it.isSuccess && it.data?.isPaySuccess() == true) {
                    payInfoState.value = it
                    walletService.refreshUserInfo()
                    loadGoodsList()
                    ActivityStack.getInstance().currentActivity?.let { activity ->
                        AppToast.show(activity.getString(R.string.recharge_success))
                    }
                    // Clearing orderSn here, and in getPayInfo and onCleared, makes the orderSn ==
                    // sn check fail for a check still in flight for this order, so no new timer is
                    // started for it.
                    orderSn = null
                    payPending = false
                } else if (orderSn == sn) {
                    // Not paid yet: ask again once the poll interval has passed
                    pollTimer = PayStatusPollTimer(
                        this,
                        sn,
                        (pollIntervalSeconds * 1000).toLong()
                    ).apply {
                        // The timer is built with the view model, the serial and the interval in
                        // milliseconds, and is kept in pollTimer so it can be cancelled.
                        start()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling the timer and clearing the serial on teardown stops further polling.
        pollTimer?.cancel()
        pollTimer = null
        orderSn = null
        super.onCleared()
    }
}
