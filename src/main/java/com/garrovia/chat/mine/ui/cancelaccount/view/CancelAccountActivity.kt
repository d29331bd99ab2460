/*
 * Screen where the user confirms cancelling their account. On start it requests the cancellation
 * notice and runs a 30-second countdown on the confirm button, and a click on that button calls
 * accountCancel. Observers render the notice as HTML and show a success dialog whose confirmation
 * logs out. They show a toast only for the account-cancel error code, and log out whenever
 * logoutState emits.
 */
package com.garrovia.chat.mine.ui.cancelaccount.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseSureDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import app.binding3.OptionBinding
import mine.R
import app.user.AppNavigator
import app.user.LoginManager
import mine.cancelaccount.vm.CancelAccountViewModel
import app.viewscope.ViewClickUtils

@Route(path = "/cancel/account")
class CancelAccountActivity : BaseActivity<OptionBinding>() {

    private val viewModel: CancelAccountViewModel by viewModels()
    var countdownTimer: CountDownTimer? = null

    override fun createBinding(): OptionBinding = OptionBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.rightText = "联系客服"
        binding.titleBar.setRightTextColor(R.color.title_bar_right_text)
        binding.titleBar.setRightTvClick {
            AppNavigator.openCustomerService()
        }
    }

    override fun initData() {
        viewModel.accountCancelNotice()
        // The countdown starts as soon as the notice request is issued, not when its result
        // arrives.
        startCountdown()
    }

    // Re-enables the confirm button after a 30-second countdown
    private fun startCountdown() {
        countdownTimer = object : CountDownTimer(30_000L, 1_000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division: 29_400 ms gives 29, and any tick under 1_000 ms gives 0, which
                // falls into the else branch.
                val secondsRemaining = millisUntilFinished / 1_000

                // A tick below one second switches the label to the confirm text before the timer
                // ends. onFinish repeats the same change in case no such tick arrives.
                if (secondsRemaining >= 1) {
                    binding.checkedOption.text = getString(R.string.cancel_account_countdown, secondsRemaining.toString())
                } else {
                    binding.checkedOption.text = getString(R.string.cancel_account_confirm)
                    binding.checkedOption.setEnabled(true)
                }
            }

            override fun onFinish() {
                binding.checkedOption.text = getString(R.string.cancel_account_confirm)
                binding.checkedOption.setEnabled(true)
            }
        }
        countdownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelled before super so no later tick writes to the binding of a destroyed activity.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    override fun observeViewModel() {

        viewModel.noticeState.observeState(this) {
            onSuccess {
                // The notice text is parsed as HTML so its markup renders as styled text.
                binding.titleText.text = Html.fromHtml(it.text)
            }
        }
        viewModel.cancelState.observeState(this) {
            onSuccess {
                BaseSureDialog.show(
                    this@CancelAccountActivity,
                    getString(R.string.cancel_success),
                    it.text,
                    getString(R.string.i_know),
                    onConfirm = {
                        LoginManager.logout()
                    }
                )
            }
            onError { code, msg ->
                if (code == HttpError.CANCEL_ACCOUNT_ERROR.code) {
                    AppToast.show(msg)
                }
            }
        }
        viewModel.logoutState.observe(this) {
            LoginManager.logout()
        }
        // Registered after the observers above, so any result of accountCancel already has a
        // listener.
        ViewClickUtils.click(binding.checkedOption) { viewModel.accountCancel() }

    }
}
