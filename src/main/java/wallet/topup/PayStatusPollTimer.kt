package wallet.topup

import android.os.CountDownTimer

/**
 * Waits one poll interval, then asks the server again whether the order [sn] is paid
 * (TopupViewModel.checkPayState, which starts the next timer while it is not).
 */
class PayStatusPollTimer(
    private val viewModel: TopupViewModel,
    val sn: String,
    intervalMillis: Long
) : CountDownTimer(intervalMillis, intervalMillis) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        viewModel.checkPayState()
    }
}
