package com.garrovia.chat.mine.ui.permissionset.view

import android.view.View
import app.binding3.ChatSettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.util.AppToast
import common.R
import util.ClickGuard

/**
 * This route path is what navigation uses to find the screen, so changing it breaks every caller
 * that still uses the old path.
 */
@Route(path = "/messgae/setting")
class PermissionSetActivity : BasePermissionActivity<ChatSettingsBinding>() {
    var response: PermissionSetResponse? = null

    override fun initView() {
        requireBinding().privacyItem.setOnClickListener(this)
        requireBinding().notifyItem.setOnClickListener(this)
        requireBinding().aboutItem.setOnClickListener(this)
    }

    override fun bindObservers() {
        requireBinding().soundSwitch
            .setOnCheckedChangeListener { s, isChecked ->
                if (isChecked) {
                    requireBinding().notifyItem.alpha = 1f
                    requireBinding().notifyItem.isEnabled = true
                } else {
                    // The toast and dimming also run when refreshPrices sets the switch off,
                    // because this listener fires for programmatic changes too.
                    AppToast.show(getString(R.string.call_switch_closed_tip))
                    requireBinding().notifyItem.alpha = 0.4f
                    requireBinding().notifyItem.isEnabled = false
                }
                // isPressed separates a user tap from the programmatic isChecked set in
                // refreshPrices, so loading server state never sends the value back through
                // onItemSelect.
                if (s.isPressed) {
                    onItemSelect { enableVoiceCall = if (isChecked) 1 else 0 }
                }
            }
        requireBinding().vibrateSwitch
            .setOnCheckedChangeListener { s, isChecked ->
                if (isChecked) {
                    requireBinding().aboutItem.alpha = 1f
                    requireBinding().aboutItem.isEnabled = true
                } else {
                    AppToast.show(getString(R.string.call_switch_closed_tip))
                    requireBinding().aboutItem.alpha = 0.4f
                    requireBinding().aboutItem.isEnabled = false
                }
                if (s.isPressed) {
                    onItemSelect { enableVideoCall = if (isChecked) 1 else 0 }
                }
            }

        viewModel.permissionState().observeState(this) {
            onSuccess {
                response = it
                refreshPrices()
            }
        }
    }

    private fun refreshPrices() {
        // Nothing is drawn until permissionState succeeds; before that, response is null and the
        // rows keep their layout defaults.
        val data = response ?: return

        requireBinding().privacyItem.setContent(data.messageChargePrice)
        requireBinding().privacyItem.isContentBold = true
        requireBinding().notifyItem.setContent(data.voiceCallPrice)
        requireBinding().notifyItem.isContentBold = true
        // Any nonzero isEnableVoiceCall counts as enabled; only 0 turns the switch off, and the
        // price row is dimmed to 0.4 alpha and made unclickable.
        requireBinding().soundSwitch.isChecked = data.isEnableVoiceCall != 0
        if (requireBinding().soundSwitch.isChecked) {
            requireBinding().notifyItem.alpha = 1f
            requireBinding().notifyItem.isEnabled = true
        } else {
            requireBinding().notifyItem.alpha = 0.4f
            requireBinding().notifyItem.isEnabled = false
        }

        requireBinding().aboutItem.setContent(data.videoCallPrice)
        requireBinding().aboutItem.isContentBold = true
        // Same rule as the voice switch: nonzero enables video, 0 dims and disables the video
        // price row.
        requireBinding().vibrateSwitch.isChecked = data.isEnableVideoCall != 0
        if (requireBinding().vibrateSwitch.isChecked) {
            requireBinding().aboutItem.alpha = 1f
            requireBinding().aboutItem.isEnabled = true
        } else {
            requireBinding().aboutItem.alpha = 0.4f
            requireBinding().aboutItem.isEnabled = false
        }
    }

    override fun inflateBinding(): ChatSettingsBinding {
        return ChatSettingsBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // ClickGuard drops rapid repeat taps so a double tap cannot open two selector dialogs.
        if (ClickGuard.isBlocked()) return

        if (v == requireBinding().privacyItem) {
            // While response is null the array is null, so a tap on a price row before loading
            // shows no dialog.
            val array = response?.messagePriceDist?.map { it.name }?.toList()
            array?.let {
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.message_price_title),
                    sureBtnText = getString(R.string.sure),
                    defaultOptionName = response?.messagePriceDist?.find { response?.messageChargePriceId == it.id.toString() }?.name,
                    array = array,
                    { optionName ->
                        val select = response?.messagePriceDist?.filter { it.name == optionName }

                        if (!select.isNullOrEmpty()) {
                            // The local id is updated first so that reopening the dialog
                            // preselects the new choice even before the server responds.
                            response?.messageChargePriceId = select[0].id.toString()
                            // Only the price id is sent, not the displayed name; the
                            // messageChargePrice text on screen stays as it was until new data
                            // refreshes it.
                            onItemSelect { messageChargePrice = select[0].id.toString() }
                        }
                    })
            }
        } else if (v == requireBinding().notifyItem) {
            val array = response?.voicePriceDist?.map { it.name }?.toList()
            array?.let {
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.voice_price_title),
                    sureBtnText = getString(R.string.sure),
                    defaultOptionName = response?.voicePriceDist?.find { response?.voiceCallPriceId == it.id.toString() }?.name,
                    array = array,
                    { optionName ->
                        val select = response?.voicePriceDist?.filter { it.name == optionName }

                        if (!select.isNullOrEmpty()) {
                            response?.voiceCallPriceId = select[0].id.toString()
                            onItemSelect { voiceCallPrice = select[0].id.toString() }
                        }
                    })
            }
        } else if (v == requireBinding().aboutItem) {
            val array = response?.videoPriceDist?.map { it.name }?.toList()
            array?.let {
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.video_price_title),
                    sureBtnText = getString(R.string.sure),
                    defaultOptionName = response?.videoPriceDist?.find { response?.videoCallPriceId == it.id.toString() }?.name,
                    array = array,
                    { optionName ->
                        val select = response?.videoPriceDist?.filter { it.name == optionName }

                        if (!select.isNullOrEmpty()) {
                            response?.videoCallPriceId = select[0].id.toString()
                            onItemSelect { videoCallPrice = select[0].id.toString() }
                        }
                    })
            }
        }
    }
}
