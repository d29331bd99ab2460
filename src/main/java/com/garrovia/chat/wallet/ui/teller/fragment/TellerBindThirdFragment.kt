/*
 * Shows a screen that links a WeChat or Alipay account, chosen by an integer read from the
 * fragment arguments. Tapping the action button checks that the matching app is installed, then
 * starts authorisation through BindAccountViewModel. WeChat replies come back over LiveEventBus
 * and are passed to that view model. When its detail state succeeds, a toast is shown and the app
 * navigates to the teller route. Meanwhile the real-name info loaded in initData fills the title,
 * which has a red range and a tappable tail that opens customer service.
 */
package com.garrovia.chat.wallet.ui.teller.fragment

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.bind.BindAccountViewModel
import app.binding3.ActionCardBinding
import app.route.Navigator
import app.user.AppNavigator
import app.util.AppEnvChecker
import app.viewscope.ViewClickUtils
import app.wallet.vm.TellerViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import resource.R

class TellerBindThirdFragment : BaseFragment<ActionCardBinding>() {

    private val wechatViewModel by viewModels<BindAccountViewModel>()
    private val tellerViewModel by viewModels<TellerViewModel>()

    /**
     * initView overwrites this default, and a missing key yields 0. The value stays 1 only when
     * arguments are null.
     */
    private var tellerType = 1 // 1:微信 2:支付宝

    override fun initView() {
        // Returning here also skips attaching the click handler, so without arguments the button
        // does nothing.
        val bundle = arguments ?: return

        tellerType = bundle.getInt("teller_bind_type", 0)

        ViewClickUtils.setOnClick(binding.btnAction, callback = ::onBindClick)
    }

    override fun initData() {
        tellerViewModel.getHideRealInfo()
    }

    private fun onBindClick(view: View) {
        activity?.run {
            // Any value other than 1, including 0, takes the Alipay branch.
            if (tellerType == 1) {
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    wechatViewModel.requestWeChatAuth(this)
                } else {
                    AppToast.show(getString(R.string.wechat_not_installed))
                }
            } else {
                if (AppEnvChecker.isAlipayInstalled(this)) {
                    wechatViewModel.bindAlipay(this)
                } else {
                    AppToast.show(getString(R.string.alipay_not_installed))
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActionCardBinding {
        return ActionCardBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        // The WeChat SDK response arrives outside this fragment and is posted on this bus key.
        // Observing with the fragment as owner ties delivery to its lifecycle.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) {
            onWxLoginResult(it)
        }

        // Both account types report through the same detail state, so the label is picked again
        // from tellerType.
        wechatViewModel.detail.observeState(this) {
            onSuccess {
                val type =
                    if (tellerType == 1) getString(R.string.teller_type_wechat) else getString(R.string.teller_type_alipay)
                AppToast.show(getString(R.string.teller_bind_success, type))
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing teller screen come forward and drops
                // activities above it.
                Navigator.navigateWithBuilder("/wallet/teller") { postCard ->
                    postCard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }

        tellerViewModel.trueNameState.observeState(this) {
            onSuccess {
                // The leading space separates the name from the template text it is inserted into.
                updateTitle(" ${it.trueName} ${it.idNumber}")
            }
        }
    }

    private fun onWxLoginResult(baseResp: BaseResp) {
        wechatViewModel.onAuthResponse(baseResp)
    }

    private fun updateTitle(name: String) {
        // For any type other than 1 or 2 the icon is left unchanged and the label is empty.
        val type = when (tellerType) {
            1 -> {
                binding.ivIcon.setImageResource(R.drawable.ic_teller_wechat)
                getString(R.string.teller_type_wechat)
            }
            2 -> {
                binding.ivIcon.setImageResource(R.drawable.ic_teller_alipay)
                getString(R.string.teller_type_alipay)
            }
            else -> ""
        }

        binding.tvSubtitle.text = getString(R.string.teller_bind_title, type)

        val content = getString(R.string.teller_bind_tip, type, name, type)

        binding.tvTitle.text = SpannableString(content).apply {
            // The red range is offset by the label length, so it moves with the label. For a
            // 2-character label it covers characters 7 to 25. If content is shorter than
            // type.length + 23, setSpan throws.
            setSpan(
                ForegroundColorSpan(Color.RED),
                type.length + 5,
                type.length + 23,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // the last four characters act as a link
            setSpan(object : ClickableSpan() {
                // Replaces the default link look with no underline and the app link colour.
                // requireContext throws if the fragment is detached.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_link)
                }

                override fun onClick(widget: View) {
                    AppNavigator.openCustomerService()
                }

            }, content.length - 4, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
    }

}
