/*
 * Wires up the login screen's text and navigation. setupProtocolText turns the protocol tip string
 * into spannable text with three clickable, link-colored protocol spans. navigateToPhoneLogin
 * routes to the phone login page with custom transition animations and an info flag.
 */
package home

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.setSpannableText
import com.garrovia.chat.login.ui.cover.LoginCoverActivity

import app.user.AppNavigator
import app.viewscope.DensityUtils
import app.viewscope.ProtocolSpan

import layoutbinding.LoginBinding

import res.R2

import app.navigation.PageRouter

class LoginHelper : BaseViewModel() {

    fun setupProtocolText(binding: LoginBinding) {
        binding.root.context.run {
            val protocolSpan = binding.protocolTv
            // Each ProtocolSpan pairs a protocol string with a click action: the first opens
            // preset page D, the second page B and the third page C.
            protocolSpan.setSpannableText(
                DensityUtils.getString(this, R2.StringIds.protocolTip),
                false,
                ProtocolSpan(
                    DensityUtils.getColor(this, R2.ColorIds.protocolLinkColor),
                    DensityUtils.getString(this, R2.StringIds.firstProtocol)
                ) {
                    AppNavigator.openPresetPageD()
                },
                ProtocolSpan(
                    DensityUtils.getColor(this, R2.ColorIds.protocolLinkColor),
                    DensityUtils.getString(this, R2.StringIds.secondProtocol),
                ) {
                    AppNavigator.openPresetPageB()
                },
                ProtocolSpan(
                    DensityUtils.getColor(this, R2.ColorIds.protocolLinkColor),
                    DensityUtils.getString(this, R2.StringIds.thirdProtocol),
                ) {
                    AppNavigator.openPresetPageC()
                },
            )
        }
    }

    /**
     * isInfo defaults to false and is passed to the target page under the INFO_KEY extra;
     * navigation starts from the given activity.
     */
    fun navigateToPhoneLogin(activity: LoginCoverActivity, isInfo: Boolean = false) {
        PageRouter.getInstance().build("/login/phoneLogin")
            .withTransition(
                R2.AnimIds.enterAnim,
                R2.AnimIds.exitAnim,
            )
            .withBoolean("INFO_KEY", isInfo)
            .navigation(activity)
    }

}
