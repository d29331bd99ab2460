/*
 * Shows the user's wallet balance and routes to the top-up, withdrawal and transaction-record
 * screens. Each onStart asks WalletViewModel for the balance, and the observer on balanceState
 * fills the two balance texts on success or swaps in a no-network view with a retry button on
 * failure or error. Top-up goes to either a native screen or a web page, depending on the recharge
 * type the config manager fetches.
 */
package com.garrovia.chat.wallet.ui.wallet

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import app.binding3.GroupTitleBinding
import app.viewscope.singleClick
import app.config.UserStore
import app.route.Navigator
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.util.ScreenUtil
import viewmodel.WalletViewModel
import wallet.R

@Route(path = "/wallet/index")
class WalletActivity : BaseActivity<GroupTitleBinding>() {

    val viewModelLazy by viewModels<WalletViewModel>()
    /**
     * Content and the no-network layout are always shown in opposite states, and the retry click
     * handler is set again on each call.
     */
    private fun showNoNetwork(noNetwork: Boolean) {
        binding.apply {
            groupContent.isVisible = !noNetwork
            noNetworkLayout.root.isVisible = noNetwork
            // Retry loading the balance from the no-network view
            noNetworkLayout.actionButton.singleClick {
                viewModelLazy.fetchBalance()
            }
        }
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)
        binding.titleBar.setRightTvClick {
            Navigator.navigate("/wallet/record")
        }
    }

    fun rootViewId(): Int = R.id.flyt_root

    override fun initEvents() {
        binding.titleText.singleClick {
            CommonConfigManager.fetchRechargeType {
                // Only nativePay == 1 opens the native top-up screen, passing the WALLET_GO front
                // page under INFO_KEY; any other value opens the stored recharge URL in a web
                // page.
                if (it.nativePay == 1) {
                    Navigator.to("/wallet/topup") {
                        withString(
                            "INFO_KEY",
                            BuyDiamondViewFrontPage.WALLET_GO.frontPage
                        )
                    }
                } else {
                    AppNavigator.openWebPage(UserStore.getRechargeUrl())
                }
            }
        }

        binding.actionText.singleClick {
            AppNavigator.openWithdrawal()
        }

        viewModelLazy.balanceState.observeState(this) {
            // Success hides the no-network view and shows amount in secondText and diamond in
            // firstText; both failure and error show the no-network view instead.
            onSuccess { wallet ->
                showNoNetwork(false)
                binding.secondText.text = wallet.amount
                binding.firstText.text = wallet.diamond
            }
            onFailed { _, _ ->
                showNoNetwork(true)
            }
            onError { _, _ ->
                showNoNetwork(true)
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    override fun initData() {

    }

    override fun onStart() {
        super.onStart()
        // Fetching in onStart reloads the balance every time the screen becomes visible again,
        // such as after returning from top-up or withdrawal.
        viewModelLazy.fetchBalance()
    }

    override fun createBinding(): GroupTitleBinding {
        return GroupTitleBinding.inflate(layoutInflater)
    }
}
