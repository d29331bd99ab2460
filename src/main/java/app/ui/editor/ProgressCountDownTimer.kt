/*
 * Drives a progress bar and a seconds label for one countdown, and clears the view model's timer
 * reference when the countdown ends.
 */
package app.ui.editor

import android.os.CountDownTimer
import app.binding3.ProfileViewBinding

class ProgressCountDownTimer(
    private val millisInFuture: Long, private val binding: ProfileViewBinding,
    private val viewModel: EditorViewModel,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Percent elapsed: with 60000 ms in total and 45000 ms left, 15000 / 60000 * 100 gives 25,
        // and the label reads "45s".
        binding.progressBar.setProgress(
            (1.0f * (millisInFuture - millisUntilFinished) / millisInFuture * 100).toInt(),
            true
        )
        binding.messageBtn.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        binding.progressBar.setProgress(100, true)
        viewModel.countDownTimer = null
    }
}
