/*
 * Shows a privacy settings screen whose four switches stand for hide-location,
 * hide-nobility-level, hide-visitor and hide-home flags, each stored as 1 or 0. A toggle made by
 * the user passes a block to the inherited onItemSelect that sets the matching flag. The screen
 * watches permissionSetLiveData to set the switches from the fetched settings. It also watches
 * saveLiveData: on a VIP-required error it offers a purchase dialog or a web recharge page, and
 * vipEnabled keeps the prompt from showing again once a purchase is reported.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.widget.CompoundButton
import app.binding3.NotifySettingsBinding
import app.config.UserStore
import app.user.AppNavigator
import app.user.CommonConfigManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.dialog.BuyVipDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.RechargeType

/**
 * Description:隐私设置界面
 */
@Route(path = "/private/setting")
class PrivateSetActivity : BasePermissionActivity<NotifySettingsBinding>() {

    override fun initView() {
        binding.firstSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            compoundButton.apply {
                // The check on isPressed stops the programmatic isChecked writes in
                // observeViewModel from calling onItemSelect again.
                if (this.isPressed) {
                    onItemSelect {
                        // For example, turning the switch on sets isHideLocation to 1, and turning
                        // it off sets it to 0.
                        isHideLocation = if (isChecked) 1 else 0
                    }
                }
            }
        }

        binding.secondSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            compoundButton.apply {
                if (this.isPressed) {
                    onItemSelect {
                        isHideNobilityLevel = if (isChecked) 1 else 0
                    }
                }
            }
        }

        binding.thirdSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            compoundButton.apply {
                if (this.isPressed) {
                    onItemSelect {
                        isHideVisitor = if (isChecked) 1 else 0
                    }
                }
            }
        }

        binding.fourthSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            compoundButton.apply {
                if (this.isPressed) {
                    onItemSelect {
                        isHideHome = if (isChecked) 1 else 0
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        // Any nonzero flag turns its switch on, so a value of 2 also shows as checked.
        viewModel.permissionSetLiveData.observeState(this) {
            onSuccess { bean: PermissionSetResponse ->
                binding.firstSwitch.isChecked = (bean.isHideLocation != 0)
                binding.secondSwitch.isChecked = (bean.isHideNobilityLevel != 0)
                binding.thirdSwitch.isChecked = (bean.isHideVisitor != 0)
                binding.fourthSwitch.isChecked =
                    (bean.isHideHome != 0)
            }
        }

        viewModel.saveLiveData.observeState(this) {
            onFailed { errorCode: Int?, _: String? ->
                if (errorCode != null && errorCode == HttpError.VIP_SETTING_ERROR.code) {
                    // Once the purchase dialog has reported true, later VIP errors are ignored.
                    if (vipEnabled) return@onFailed
                    // A VIP is required: offer the native purchase dialog or open the web recharge page
                    CommonConfigManager.fetchRechargeType { rechargeType: RechargeType ->
                        if (rechargeType.nativePay == 1) {
                            // Shown only when nativePay is exactly 1, and vipEnabled takes the
                            // dialog's result.
                            BuyVipDialog.show(this@PrivateSetActivity) { buyVip ->
                                vipEnabled = buyVip
                            }
                        } else {
                            // Used for every other nativePay value.
                            AppNavigator.openWebPage(UserStore.getVipRechargeUrl())
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class setup.
     */
    override fun initData() {
        super.initData()
    }

    override fun createBinding(): NotifySettingsBinding {
        return NotifySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Starts false, so the first VIP error always prompts.
     */
    private var vipEnabled = false
}
