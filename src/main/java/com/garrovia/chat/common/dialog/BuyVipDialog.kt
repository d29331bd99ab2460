/*
 * Shows a bottom popup where the user picks a VIP price option and a payment method, then starts
 * the purchase. onCreate binds the layout and calls dealWithVipResult, which requests the VIP data
 * and subscribes to results. When that data arrives, refreshBuyResponse builds the price and
 * method lists and wires the footer button. A footer click either creates an order, whose pay info
 * initPayBack hands to WeChat, Alipay or a web page, or buys directly with diamonds or gold. Every
 * success path ends in handlePayResult; payViewModel.page, set by the method list and read at
 * payment time, links the steps.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bind.VipChargeViewModel
import app.log.LogType
import app.log.LogUploader
import app.ui.adapter.PlatFormAdapter
import app.ui.adapter.PriceAdapter
import app.ui.binding2.BannerPageBinding
import app.user.AppNavigator
import app.user.PayManager
import app.user.UserManager
import app.user.WechatPayManager
import app.util.AppEnvChecker
import app.viewscope.click
import banner.PrivilegeBannerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.PlatFormBean
import com.garrovia.chat.common.net.entity.PrivilegeBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.indicator.CircleIndicator
import res.R

class BuyVipDialog(context: Context, val onPayResult: (Boolean) -> Unit = {}) : BottomPopupView(context) {

    companion object {
        /**
         * Builds the popup through XPopup, so callers need only a context and an optional result
         * callback.
         */
        fun show(context: Context, onPayResult: (Boolean) -> Unit = {}) {
            XPopup.Builder(context).asCustom(BuyVipDialog(context, onPayResult)).show()
        }
    }

    // Lazy, so each pay manager is created only when its channel is first used.
    val wechatPayManager by lazy { WechatPayManager() }
    val alipayManager by lazy { PayManager() }

    private lateinit var binding: BannerPageBinding
    private val payViewModel = VipChargeViewModel()
    private lateinit var buyAdapter: PriceAdapter
    private lateinit var chargeTypeAdapter: PlatFormAdapter
    // Last successful VIP response; null until getVip succeeds, and both lists and the footer read
    // it.
    private var response: BuyVipResponse? = null

    override fun getImplLayoutId(): Int {
        return R.layout.page_banner
    }

    override fun onCreate() {
        super.onCreate()
        binding = BannerPageBinding.bind(popupImplView)
        dealWithVipResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dealWithVipResult() {
        // Starts the request before the observers attach; the result is delivered through
        // buyVipResult, observed with the popup as lifecycle owner.
        payViewModel.getVip()
        payViewModel.buyVipResult.observeState(this) {
            onSuccess {
                response = it
                refreshBuyResponse()
                chargeTypeAdapter.notifyDataSetChanged()
            }
        }
        payViewModel.payInfo.observeState(this) {
            onSuccess { t ->
                initPayBack(context as Activity, t)
            }
        }
        // WeChat reports its outcome through this event rather than a callback, so a false value
        // leaves the popup open.
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").observe(this) {
            handlePayResult(it)
        }
        payViewModel.diamondBuyResult.observeState(this) {
            onSuccess {
                handlePayResult(true)
            }
        }
        // Success from the web pay page opened by initPayBack arrives here.
        LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS").observe(this) {
            handlePayResult(true)
        }
    }

    // Only success acts: it marks the cached user as VIP, broadcasts BUY_VIP_SUCCESS, dismisses,
    // then calls back; a false result does nothing, so the user can retry.
    private fun handlePayResult(result: Boolean) {
        if (result) {
            UserManager.instance.userInfo?.isVip = true
            LiveEventBus.get<Boolean>("BUY_VIP_SUCCESS").post(true)
            AppToast.show("购买成功")
            dismiss()
            onPayResult.invoke(result)
        }
    }

    // Copies the selected price's discountPrice onto every platform entry so the method list shows
    // the chosen amount; e.g. a selected option with discountPrice 30 makes all methods show 30,
    // and if several were selected the last one wins.
    private fun refreshPrice() {
        response!!.price?.forEach {
            if (it != null && it.isSelected) {
                response!!.platforms?.forEach { p ->
                    p ?: return@forEach
                    p.discountPrice = it.discountPrice
                }
            }
        }
    }

    private fun setBanner(bean: MutableList<PrivilegeBean>?) {
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(PrivilegeBannerAdapter(bean))
            .setIndicator(CircleIndicator(context))
    }

    /**
     * 初始化价格和支付方式列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshBuyResponse() {
        // Shadows the field with a non-null local so the rest of the setup avoids repeated null
        // checks.
        val response = response ?: return
        buyAdapter = PriceAdapter(context, response.price?.toMutableList()) { item ->
            refreshPrice()
            chargeTypeAdapter.notifyDataSetChanged()
            setBanner(item.privilege?.toMutableList())
        }
        // Marks the first payment method as chosen by default.
        response.platforms?.getOrNull(0)?.apply {
            choice = true
        }
        refreshPrice()
        chargeTypeAdapter = PlatFormAdapter(
            context,
            response.info?.diamond,
            response.info?.amount,
            response.platforms?.toMutableList<PlatFormBean?>()
        ) {
            LogUploader.log(
                LogType.recharge,
                "Recharge BuyVipDialog-->payMode:${payViewModel.page}"
            )
            // Maps the tapped method to the page code the footer reads: wxpay 1, alipay 2,
            // diamondExchange 5, amountExchange 6; other types leave page unchanged.
            when (it.type) {
                "alipay" -> {
                    payViewModel.page = 2
                }
                "wxpay" -> {
                    payViewModel.page = 1
                }
                "diamondExchange" -> {
                    payViewModel.page = 5
                }
                "amountExchange" -> {
                    payViewModel.page = 6
                }
            }
        }
        // Shows the privilege banner for the option that starts selected; the price adapter's
        // callback updates it on later taps.
        response.price?.forEach {
            it ?: return@forEach
            if (it.isSelected) {
                setBanner(it.privilege?.toMutableList())
            }
        }
        if(response.info?.status == 2){ // 续费按钮
            binding.footer.text = "立即续费"
        }
        with(binding.list) {
            val linearLayoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The price row is fixed in place, so the user chooses by tapping options rather than
            // scrolling.
            linearLayoutManager.scrollEnabled = false
            this.layoutManager = linearLayoutManager

            adapter = buyAdapter
        }
        with(binding.gridList) {
            this.layoutManager = GridLayoutManager(context, 2)
            adapter = chargeTypeAdapter
        }
        binding.footer.click {
            LogUploader.log(
                LogType.recharge,
                "Recharge BuyVipDialog-->payMode:${payViewModel.page}"
            )
            when (payViewModel.page) {
                // 微信支付
                1 -> {
                    // Checks that the payment app is installed before creating an order, so no
                    // order is created that cannot be paid.
                    if (!UMShareAPI.get(context).isInstall(context as? Activity, SHARE_MEDIA.WEIXIN)) {
                        LogUploader.log(LogType.recharge, "Recharge BuyVipDialog-->not install wechat")
                        AppToast.show(BaseApplication.instance.getString(R.string.wechat_not_installed))
                        return@click
                    }
                }
                // 支付宝
                2 -> {
                    if (!AppEnvChecker.isAlipayInstalled(context)) {
                        LogUploader.log(LogType.recharge, "Recharge BuyVipDialog-->not install alipay")
                        AppToast.show(BaseApplication.instance.getString(R.string.alipay_not_installed))
                        return@click
                    }
                }
            }
            // Stays 0 if no option is selected; with several selected, the last one's id is sent.
            var vipId = 0
            response!!.price?.forEach {
                if (it?.isSelected == true) {
                    vipId = it.id
                }
            }
            // Pages 1 and 2 create an order whose pay info comes back through payInfo; any other
            // page buys directly, sending payType 2 for page 5 and 1 otherwise, e.g. page 6 sends
            // 1.
            if (payViewModel.page == 1 || payViewModel.page == 2) {
                payViewModel.createVipOrder(vipId, payType = payViewModel.page)
            } else {
                var payType = 1
                if (payViewModel.page == 5) {
                    payType = 2
                }
                payViewModel.diamondAndGoldBuyVip(vipId, payType)
            }
        }
    }

    private fun initPayBack(activity: Activity, bean: PayInfoBean) {
        // payChannel 1 pays through the native SDK chosen by the current page; any other channel
        // opens payUrl in a web page, or an empty string when it is null.
        if (bean.payChannel == 1) {
            when (payViewModel.page) {
                1 -> {
                    wechatPayManager.pay(bean)
                }
                2 -> {
                    alipayManager.pay(activity, bean) { onResult ->
                        handlePayResult(onResult)
                    }
                }
            }
        } else {
            AppNavigator.openWebPage(bean.payUrl ?: "")
        }
    }
}
