/*
 * Shows the message, voice-call and video-call prices and two call switches, all filled from a
 * PermissionSetResponse that arrives through the view model's permissionSetLiveData. Each
 * successful load is kept in response, and refreshPrices copies its values into the binding. The
 * first switch enables or greys out the voice item, and the second switch does the same for the
 * video item. Tapping one of the three items opens a single-choice dialog built from that item's
 * price list. The chosen entry's id is written back into response and passed to onItemSelect, and
 * user-pressed switch changes go to onItemSelect as well.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.view.View
import app.binding3.ChatSettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.util.AppToast
import common.R
import app.util.ClickThrottle

@Route(path = "/messgae/setting")
class PermissionSetActivity : BasePermissionActivity<ChatSettingsBinding>() {
    /**
     * Stays null until the first successful load, so item taps open no dialog before then.
     */
    var response: PermissionSetResponse? = null

    override fun initView() {
        requireBinding().firstItem.setOnClickListener(this)
        requireBinding().secondItem.setOnClickListener(this)
        requireBinding().thirdItem.setOnClickListener(this)
    }

    override fun bindObservers() {
        // This switch gates secondItem (voice), not firstItem; when off, the voice item drops to
        // 0.4 alpha and is disabled so its price cannot be picked.
        requireBinding().firstSwitch
            .setOnCheckedChangeListener { s, isChecked ->
                if (isChecked) {
                    requireBinding().secondItem.alpha = 1f
                    requireBinding().secondItem.isEnabled = true
                } else {
                    AppToast.show(getString(R.string.call_switch_closed_tip))
                    requireBinding().secondItem.alpha = 0.4f
                    requireBinding().secondItem.isEnabled = false
                }
                // The listener also fires when refreshPrices sets isChecked, so isPressed limits
                // sending the 1/0 flag to real user toggles.
                if (s.isPressed) {
                    onItemSelect { isEnableVoiceCall = if (isChecked) 1 else 0 }
                }
            }
        // This switch gates thirdItem (video), just as the first switch gates the voice item.
        requireBinding().secondSwitch
            .setOnCheckedChangeListener { s, isChecked ->
                if (isChecked) {
                    requireBinding().thirdItem.alpha = 1f
                    requireBinding().thirdItem.isEnabled = true
                } else {
                    AppToast.show(getString(R.string.call_switch_closed_tip))
                    requireBinding().thirdItem.alpha = 0.4f
                    requireBinding().thirdItem.isEnabled = false
                }
                if (s.isPressed) {
                    onItemSelect { isEnableVideoCall = if (isChecked) 1 else 0 }
                }
            }

        // Stores the payload before refreshing, because refreshPrices and the click dialogs both
        // read response.
        viewModel.permissionSetLiveData.observeState(this) {
            onSuccess {
                response = it
                refreshPrices()
            }
        }
    }

    private fun refreshPrices() {
        val data = response ?: return

        requireBinding().firstItem.setContent(data.messageChargePrice)
        requireBinding().firstItem.isContentBold = true
        requireBinding().secondItem.setContent(data.voiceCallPrice)
        requireBinding().secondItem.isContentBold = true
        // Any nonzero flag counts as on, for example 2 gives a checked switch; the alpha and
        // enabled block below repeats the listener's work because the listener only runs when the
        // checked value actually changes.
        requireBinding().firstSwitch.isChecked = data.isEnableVoiceCall != 0
        if (requireBinding().firstSwitch.isChecked) {
            requireBinding().secondItem.alpha = 1f
            requireBinding().secondItem.isEnabled = true
        } else {
            requireBinding().secondItem.alpha = 0.4f
            requireBinding().secondItem.isEnabled = false
        }

        requireBinding().thirdItem.setContent(data.videoCallPrice)
        requireBinding().thirdItem.isContentBold = true
        requireBinding().secondSwitch.isChecked = data.isEnableVideoCall != 0
        if (requireBinding().secondSwitch.isChecked) {
            requireBinding().thirdItem.alpha = 1f
            requireBinding().thirdItem.isEnabled = true
        } else {
            requireBinding().thirdItem.alpha = 0.4f
            requireBinding().thirdItem.isEnabled = false
        }
    }

    override fun inflateBinding(): ChatSettingsBinding {
        return ChatSettingsBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any dialog opens.
        if (ClickThrottle.isRapidClick()) return

        if (v == requireBinding().firstItem) {
            // The dialog lists entry names; when messagePriceDist is null, array is null and no
            // dialog opens.
            val array = response?.messagePriceDist?.map { it.name }?.toList()
            array?.let {
                // The preselected option is the entry whose id as a string equals
                // messageChargePriceId, for example id 3 matches "3".
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.message_price_title),
                    sure = getString(R.string.sure),
                    defaultValue = response?.messagePriceDist?.find { response?.messageChargePriceId == it.id.toString() }?.name,
                    list = array,
                    { optionName ->
                        val select = response?.messagePriceDist?.filter { it.name == optionName }

                        // The name is matched back to its entry, and if several entries share a
                        // name the first one wins. The id is stored locally so the next dialog
                        // preselects it, and that id string, not the display price, goes to
                        // messageChargePrice in onItemSelect.
                        if (!select.isNullOrEmpty()) {
                            response?.messageChargePriceId = select[0].id.toString()
                            onItemSelect { messageChargePrice = select[0].id.toString() }
                        }
                    })
            }
        } else if (v == requireBinding().secondItem) {
            // Same flow as the message item, using voicePriceDist and voiceCallPriceId.
            val array = response?.voicePriceDist?.map { it.name }?.toList()
            array?.let {
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.voice_price_title),
                    sure = getString(R.string.sure),
                    defaultValue = response?.voicePriceDist?.find { response?.voiceCallPriceId == it.id.toString() }?.name,
                    list = array,
                    { optionName ->
                        val select = response?.voicePriceDist?.filter { it.name == optionName }

                        // The selected voice entry's id string is stored and passed as
                        // voiceCallPrice.
                        if (!select.isNullOrEmpty()) {
                            response?.voiceCallPriceId = select[0].id.toString()
                            onItemSelect { voiceCallPrice = select[0].id.toString() }
                        }
                    })
            }
        } else if (v == requireBinding().thirdItem) {
            // Same flow again, using videoPriceDist and videoCallPriceId.
            val array = response?.videoPriceDist?.map { it.name }?.toList()
            array?.let {
                SingleSelectorDialog.show(
                    this,
                    title = getString(R.string.video_price_title),
                    sure = getString(R.string.sure),
                    defaultValue = response?.videoPriceDist?.find { response?.videoCallPriceId == it.id.toString() }?.name,
                    list = array,
                    { optionName ->
                        val select = response?.videoPriceDist?.filter { it.name == optionName }

                        // The selected video entry's id string is stored and passed as
                        // videoCallPrice.
                        if (!select.isNullOrEmpty()) {
                            response?.videoCallPriceId = select[0].id.toString()
                            onItemSelect { videoCallPrice = select[0].id.toString() }
                        }
                    })
            }
        }
    }
}
