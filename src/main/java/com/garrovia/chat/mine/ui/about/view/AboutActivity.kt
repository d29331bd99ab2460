/*
 * About screen showing a channel-dependent slogan, the version name, an update button and tappable
 * agreement links. Tapping the version text five times within three seconds opens a build info
 * dialog, with tap times tracked in a rolling array.
 */
package com.garrovia.chat.mine.ui.about.view

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding3.RelativeTextBinding
import app.config.AppConfig
import app.user.AppNavigator
import app.util.AppEnvChecker
import app.viewscope.ProtocolSpan
import app.viewscope.click
import app.viewscope.getColor
import app.viewscope.getText
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.BuildInfoDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.extension.setSpanText
import com.lxj.xpopup.XPopup
import mine.R2

@Route(path = "/mine/about")
class AboutActivity : BaseActivity<RelativeTextBinding>() {

    private val clickCountThreshold = 5

    private val clickWindowMs = 3000L

    /**
     * Most recent tap times, oldest first; the array's size sets how many taps are needed. Zeros
     * count as taps long past, because uptime is counted from boot.
     */
    private var clickTimestamps = LongArray(5)


    // Opens the build info dialog after enough taps within the time window
    private fun handleVersionClick(view: View) {
        // Shifts every entry left, dropping the oldest, so the newest tap goes in the last slot.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.size - 1)
        clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()
        // Opens only when the oldest of the last five taps falls within the window. For taps at
        // uptime 10000, 10500, 11000, 11500 and 12000 ms, the check is 10000 >= 12000 - 3000.
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMs) {
            // Resetting to zeros means a fresh run of five taps is needed before the dialog can
            // open again.
            clickTimestamps = LongArray(clickCountThreshold)
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(BuildInfoDialog(this))
                .show()
        }
    }

    override fun getStatusBarColor(): Int = R2.color.about_bg

    override fun initView() {
        // Both channel names pick the alternative slogan; every other channel gets the default
        // one.
        if (AppConfig.getChannel() == "toutiao" || AppConfig.getChannel() == "toutiao_dr") {
            binding.textThree.text = getString(R2.string.about_slogan_toutiao)
        } else {
            binding.textThree.text = getString(R2.string.about_slogan)
        }
        binding.textFour.text = "${AppEnvChecker.versionName}版本"
        binding.textFour.setOnClickListener { view -> handleVersionClick(view) }

    }

    override fun initData() {
    }

    override fun initListener() {
        binding.textOne.click { view -> handleUpdateClick(view) }
        // Each span pairs a link text resource with the navigation call that runs when that text
        // is tapped.
        binding.textTwo.setSpanText(
            getText(this, R2.string.about_protocol),
            false,
            ProtocolSpan(
                getColor(this, R2.color.protocol_link),
                getText(this, R2.string.user_agreement)
            ) { AppNavigator.openPresetPageB() },
            ProtocolSpan(
                getColor(this, R2.color.protocol_link),
                getText(this, R2.string.privacy_policy)
            ) { AppNavigator.openPresetPageD() },
            ProtocolSpan(
                getColor(this, R2.color.protocol_link),
                getText(this, R2.string.third_party_list)
            ) { AppNavigator.openPresetPageC() }
        )
    }

    override fun createBinding(): RelativeTextBinding {
        return RelativeTextBinding.inflate(layoutInflater)
    }

    private fun handleUpdateClick(view: View) {
        UpdateDialog.show(this, true)

    }
}
