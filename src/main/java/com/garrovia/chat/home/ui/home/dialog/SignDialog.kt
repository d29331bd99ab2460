/*
 * Shows a centered daily sign-in popup that binds a TodaySignInRecord, either passed in or fetched
 * through UserRepository, into one card per child of the top container. Binding the record sets
 * the main button's text and its tag, and the tag decides what a tap does. The companion show
 * builds the popup and forwards the callback's h to onDismiss. D assigns binding, loads the record
 * and then attaches listeners, so binding exists before any record is bound.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.forEachIndexed
import androidx.lifecycle.lifecycleScope
import app.config.UserStore
import app.res.AppResources
import app.ui.binding.CardItemBinding
import app.ui.binding.MainPanelBinding
import app.user.AppNavigator
import app.user.PhoneManager
import app.user.UserManager
import app.user.UserRepository
import app.viewscope.DensityUtils
import app.viewscope.launchApi
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignIn
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

class SignDialog(context: Context, val info: TodaySignInRecord? = null) :
    CenterPopupView(context) {
    companion object {
        fun show(
            context: Context,
            record: TodaySignInRecord? = null,
            onDismiss: (() -> Unit)? = null
        ) {
            // The record is passed to the dialog so that loadInfo can skip the network fetch when
            // it is non-null.
            val popup = XPopup.Builder(context)
                .s0(object : SimpleCallback() {
                    override fun h(popupView: BasePopupView?) {
                        onDismiss?.invoke()
                    }
                })
                .r(SignDialog(context, record))
            popup.J()
        }
    }

    private lateinit var binding: MainPanelBinding
    /**
     * Created lazily, so a dialog given a record that is never tapped builds no repository.
     */
    private val repo by lazy { UserRepository() }

    /**
     * Computed on every read, so it follows the current UserManager state at bind time, not at
     * construction.
     */
    private val subTitle: String
        get() {
            return if (UserManager.instance.isMale()) {
                "赚更多钻石"
            } else {
                "赚更多现金"
            }
        }

    override fun D() {
        super.D()
        // This must come before loadInfo, because bindRecord reads the lateinit binding and would
        // throw if it were unset.
        binding = MainPanelBinding.bind(popupImplView)
        loadInfo()

        binding.title.setOnClickListener {
            // bindRecord sets only 1 or 2. Until a fetched record arrives, the tag is null and no
            // branch matches.
            when (it.getTag()) {
                1 -> {
                    //签到
                    signIn()
                    // Returning here skips the o() call below for the sign-in tap.
                    return@setOnClickListener
                }

                2 -> {
                    //更多现金
                    AppNavigator.openWebPage(UserStore.getMaleSignInUrl())
                }

                3 -> {
                    PhoneManager.getInstance().requireRealName(context)
                }
            }
            // This runs after every tap except the sign-in one, including when no tag is set
            // yet. Sign-in closes the popup itself once the request succeeds.
            o()
        }
        binding.titlev.setOnClickListener {
            //签到规则
            AppNavigator.openWebPage(UserStore.getMaleSignInUrl())
            o()
        }

    }

    override fun getImplLayoutId(): Int {
        return AppResources.layout.dialog_sign
    }

    @SuppressLint("ResourceAsColor")
    fun bindItem(i: Int, data: List<SignIn>, itemBinding: CardItemBinding) {
        // i is a child index of binding.top, so signInList needs at least as many entries as there
        // are children, or this throws IndexOutOfBoundsException.
        val item = data[i]
        itemBinding.titleText.setText((i + 1).toString())
        //加载图片
        itemBinding.iconLeft.loadImage(item.pic)

        // A value of 2 updates text and visibility but keeps the layout's default background. Any
        // other value sets only the day number and image.
        if (item.isCheckIn == 1) {
            //已经签到
            itemBinding.subtitleText.setText("已签到")
            itemBinding.root.setBackgroundResource(AppResources.drawable.bg_sign_in_day_signed)
            itemBinding.iconLeft.setAlpha(0.5f)
        } else if (item.isCheckIn == 0) {
            itemBinding.iconLeft.setVisibility(VISIBLE)
            itemBinding.subtitleText.setVisibility(VISIBLE)
            itemBinding.subtitleText.text = item.numText
            itemBinding.root.setBackgroundResource(AppResources.drawable.bg_sign_in_day_unsigned)
            itemBinding.iconRight.setVisibility(GONE)
        } else if (item.isCheckIn == 2) {
            itemBinding.iconLeft.setVisibility(VISIBLE)
            itemBinding.subtitleText.setVisibility(VISIBLE)
            itemBinding.subtitleText.setText(item.numText)
            itemBinding.iconRight.setVisibility(GONE)
        }
    }

    private fun bindRecord(record: TodaySignInRecord) {
        // With seven children, the cards are labelled 1 to 7, in the same order as signInList.
        binding.top.forEachIndexed { i, child ->
            bindItem(i, record.signInList, CardItemBinding.bind(child))
        }
        // If today is already signed in, the tag is 2 and titlev is disabled. Any other value
        // gives tag 1.
        if (record.todaySignIn == 1) {
            binding.title.text = subTitle
            binding.title.setTag(2)
            binding.titlev.text = "今日已签到"
            binding.titlev.isEnabled = false
        } else {
            binding.title.text = "立即签到"
            binding.title.setTag(1)
            binding.titlev.text = subTitle
            binding.titlev.isEnabled = true
        }
    }

    private fun signIn() {
        // Suspended users get a toast, and no request is sent.
        if (UserManager.instance.isSuspended()) {
            AppToast.show(AppResources.string.sign_in_unavailable)
            return
        }
        launchApi(lifecycleScope, requestBlock = {
            repo.signIn()
        }, resultCallback = { response ->
            if (response.isSuccess) {
                //签到成功
                response.data?.let { success ->
                    SignInSuccessDialog.show(context, success)
                }
                // This only runs on success. A failed response leaves the popup open and shows
                // nothing here.
                o()
            }
        })
    }

    private fun loadInfo() {
        if (info == null) {
            //没有数据加载一下
            launchApi(lifecycleScope,
                requestBlock = {
                    repo.getSignInfo()
                },
                resultCallback = { record ->
                    kotlin.runCatching {
                        /**
                         * runCatching swallows binding errors, such as a signInList that is too
                         * short, so a bad fetched record leaves the cards unfilled. A passed-in
                         * info has no such guard.
                         */
                        record.data?.let { bindRecord(it) }
                    }
                }
            )
        } else {
            bindRecord(info)
        }
    }

    /**
     * This caps the popup at the screen width from DensityUtils.
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.screenWidth(context)
    }
}
