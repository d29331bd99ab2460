/*
 * Shows the withdrawal screen: a list of withdrawal products and a radio group of payout
 * platforms, then submits a withdrawal for the chosen pair. Each onResume asks TellerViewModel for
 * the page. The drawPageState observer refills the shared product list and rebuilds the platform
 * radios. Radio changes set tellerType, which is also saved to MMKV. The action button checks its
 * preconditions in order and then calls submitDraw. That method either sends the user off to bind
 * an account or calls withdrawApply with the selected product and account id.
 */
package com.garrovia.chat.wallet.ui.teller

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding3.ListPageBinding
import app.config.UserStore as AppContext
import app.res.R
import app.route.Navigator
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.PhoneManager
import app.util.AppEnvChecker
import app.util.MmkvUtil
import app.util.ScreenUtil
import app.viewscope.click
import app.viewscope.clickWithFlag
import app.viewscope.dp
import app.wallet.adapter.TellerAdapter
import app.wallet.vm.TellerViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.net.entity.Product
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.widget.BaseTitleBar
import com.garrovia.chat.wallet.ui.BaseWalletActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

@Route(path = "/wallet/teller")
class TellerActivity : BaseWalletActivity<ListPageBinding>() {
    /**
     * Payout type code: 1 for wxPay, 2 for alipay, 4 for rb_teller_type4, and 0 for any other
     * radio. submitDraw maps every value except 1 and 2 to "bankpay".
     */
    private var tellerType = 0
    /**
     * Set only when a radio outside the three fixed ids is checked, and sent as accountId.
     * Choosing a fixed radio afterwards leaves the old id in place.
     */
    private var selectedRadioId: Int? = null

    private val viewModel: TellerViewModel by viewModels()
    private var selectedProduct: Product? = null
    /**
     * The adapter holds this same instance, so the observer changes it in place with clear and
     * addAll instead of assigning a new list.
     */
    private var products: MutableList<Product> = ArrayList()
    /**
     * Picking an item hides the "select a product" tip and stores the product that
     * submitWithdraw-style checks in initListener and submitDraw read.
     */
    private val adapter: TellerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TellerAdapter(products) {
            binding.buyTipsTv.visibility = View.GONE
            selectedProduct = it
        }
    }

    override fun initView() {
        super.initView()
        binding.ivMoreBank.setOnClickListener {
            tellerType = 0
            // Opens the bind screen in type 0 (bank card) mode. When the page has not loaded yet,
            // the card limits fall back to 0 and the tip is null.
            Navigator.navigateWithBuilder("/wallet/teller/bind") { routeBuilder ->
                routeBuilder
                    .withInt("teller_bind_type", tellerType)
                    .withString("teller_bind_tip", viewModel.drawPage?.bindBankCardTip)
                    .withInt("TELLER_BIND_CARD_MAX", viewModel.drawPage?.bankCardMax ?: 0)
                    .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
            }
        }
        // The exchange entry is hidden only when the app config's amode is 2.
        CommonConfigManager.loadAppConfig { appConfig ->
            binding.exchangeTv.isVisible = appConfig.amode != 2
        }
        binding.titleBar.setRightMoreClick {
            AppNavigator.openWebPage(AppContext.getWithdrawUrl())
        }
        binding.recyclerView.removeItemDecorationAt(1)
        binding.recyclerView.adapter = adapter
        binding.contentLayout.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)

        // Restores the last chosen type, defaulting to 1. This value is in effect until a radio
        // change overwrites it, and the listener below writes each change back under the same key.
        tellerType = MmkvUtil.getShardedInt("lastTellerType", 1)
        binding.rgTeller.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.wxPay -> {
                    tellerType = 1
                }

                R.id.alipay -> {
                    tellerType = 2
                }

                R.id.rb_teller_type4 -> {
                    tellerType = 4
                }

                else -> {
                    // Any dynamically created platform radio lands here, so its view id doubles as
                    // the account id.
                    tellerType = 0
                    selectedRadioId = checkedId
                }
            }
            MmkvUtil.putShardedInt("lastTellerType", tellerType)
        }
    }

    override fun initListener() {
        binding.titleBar.setIvBackClick {
            finish()
        }
        binding.exchangeTv.click(false) {
            Navigator.navigateWithOptionalBuilder("/wallet/exchange")
        }
        // Checks run in this order: a product is selected, the product allows withdrawal
        // (canWithdraw == 1), the page has loaded, a phone is bound, and the real name is
        // verified. The first check that fails shows its toast or dialog, and submitDraw runs only
        // when all of them pass. An unloaded page gives the same prompt as having no product.
        binding.actionButton.clickWithFlag {
            if (selectedProduct != null) {
                if (selectedProduct!!.canWithdraw == 1) {
                    val page = viewModel.drawPage
                    if (page != null) {
                        if (page.mobileHasBind == 0) {
                            showBindPhoneDialog()
                        } else if (page.idcardVerify == 0) {
                            showRealNameDialog()
                        } else {
                            submitDraw()
                        }
                    } else {
                        binding.buyTipsTv.visibility = View.VISIBLE
                        AppToast.show(R.string.teller_select_product)
                    }
                } else {
                    AppToast.show(getString(R.string.teller_cannot_withdraw))
                }
            } else {
                binding.buyTipsTv.visibility = View.VISIBLE
                AppToast.show(R.string.teller_select_product)
            }
        }
        // onResume reloads the page on every visit, so this handler also runs after returning from
        // the bind, phone or real-name screens and rebuilds the whole UI each time.
        viewModel.drawPageState.observeState(this) {
            onSuccess { page ->
                binding.subtitleView.text = page.amount
                products.clear()
                products.addAll(page.products)
                adapter.notifyDataSetChanged()
                // The group is emptied before rebuilding, which makes childCount 0 for the first
                // button that bindPlatforms adds, so that button gets checked.
                binding.rgTeller.removeAllViews()
                bindPlatforms(page.platforms)
                if (page.needAudit) {
                    BaseDialog.create(
                        this@TellerActivity,
                        "申请提现成功",
                        page.dialogContent,
                        confirmTxt = "领现金",
                        onConfirm = {
                            AppNavigator.openWebPage(AppContext.getClaimCashUrl())
                        }
                    )
                }
                // The "more bank cards" entry is shown unless the card limit is exactly 1.
                binding.ivMoreBank.isVisible = (page.bankCardMax != 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getWithdrawPage()
    }

    private fun submitDraw() {
        // Example: tellerType 4 gives apiType "bankpay" and the bank card tip. The platform whose
        // type matches is treated as the bound account. If there is no match or its name is empty,
        // the user is routed to bind one and no withdrawal is sent.
        viewModel.drawPage?.let { page ->
            var apiType: String?
            var payType: String?
            when (tellerType) {
                1 -> {
                    apiType = "wxpay"
                    payType = page.bindWeixinTip
                }

                2 -> {
                    apiType = "alipay"
                    payType = page.bindAlipayTip
                }

                else -> {
                    apiType = "bankpay"
                    payType = page.bindBankCardTip
                }
            }
            val platform = page.platforms.find { it.type == apiType }
            if (platform?.name.isNullOrEmpty()) {
                // WeChat binding needs the WeChat app, checked through the share SDK. Without it,
                // the method stops after a toast.
                if (tellerType == 1) {
                    val share = UMShareAPI.get(this)
                    if (!share.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        AppToast.show(getString(R.string.wechat_not_installed))
                        return
                    }
                }
                if (tellerType == 2) {
                    if (!AppEnvChecker.isAlipayInstalled(this)) {
                        AppToast.show(getString(R.string.alipay_not_installed))
                        return
                    }
                }
                // Alipay is bound through a web page rather than the in-app bind route. The
                // earlier check already ensured the Alipay app is installed.
                if (tellerType == 2) {
                    AppNavigator.openWebPage(AppContext.getBindAlipayUrl())
                    return
                }
                Navigator.navigateWithBuilder("/wallet/teller/bind") { routeBuilder ->
                    routeBuilder
                        .withInt("teller_bind_type", tellerType)
                        .withString("teller_bind_tip", payType)
                        .withInt("TELLER_BIND_CARD_MAX", page.bankCardMax)
                        .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
                }
                return
            }
            // The withdrawal is sent only when a product is still selected. The request pairs the
            // product id with the api type and the last stored radio id.
            val product = this.selectedProduct ?: return
            viewModel.withdrawApply(
                DrawApply(product.id, apiType, accountId = selectedRadioId)
            )
        }
    }

    private fun showBindPhoneDialog() {
        // On confirm, goes to the phone verification route with site id 3.
        BaseDialog.create(
            this,
            contentTxt = getString(R.string.teller_bind_phone_tip),
            confirmTxt = getString(R.string.unbind),
            onConfirm = {
                Navigator.navigateWithSiteId("/login/phoneVerify", 3)
            }
        )
    }

    private fun showRealNameDialog() {
        // On confirm, hands the real-name flow to PhoneManager with this activity.
        BaseDialog.create(
            this,
            contentTxt = getString(R.string.teller_real_name_tip),
            confirmTxt = getString(R.string.certification),
            onConfirm = {
                PhoneManager.getInstance().requireRealName(this)
            }
        )
    }

    /**
     * Platforms for which createPlatformButton returns null are skipped. Every other one becomes a
     * full-width radio 54dp tall, added in list order.
     */
    private fun bindPlatforms(platforms: List<Platform>) {
        for (platform in platforms) {
            val button = createPlatformButton(platform)
            if (button != null) {
                if (binding.rgTeller.childCount == 0) {
                    button.isChecked = true
                }
                binding.rgTeller.addView(
                    button,
                    RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 54.dp)
                )
            }
        }
    }

    override fun getTitleBar(): BaseTitleBar {
        return binding.titleBar
    }

    override fun createBinding() = ListPageBinding.inflate(layoutInflater)

    override fun getSpanCount() = 1

    override fun getRecyclerView() = binding.recyclerView

    override fun getScrollView() = binding.scrollView

    fun setupEmptyView() {
    }
}
