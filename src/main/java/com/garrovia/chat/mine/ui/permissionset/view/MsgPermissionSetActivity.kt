/*
 * Shows whether notification and overlay permissions are on, with rows that open the matching
 * system settings, a help link and a switch for a recommendation flag. `initView` wires clicks and
 * prompts for any missing permission. `onResume` re-reads both permissions so the rows match
 * changes made in system settings. `initListener` sets the switch from the loaded permission
 * state.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.provider.Settings
import android.view.View
import app.binding3.SettingsBinding2
import app.user.AppNavigator
import app.user.DialogHelper
import util.NotificationUtils
import app.util.SettingsOpener as PermissionSettingsNavigator
import app.viewscope.DensityUtils
import app.viewscope.ProtocolSpan
import app.viewscope.setOnClickListeners
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.extension.setProtocolText
import resources.R

// 注释：消息设置页面，负责通知和悬浮权限展示。
@Route(path = "/permission/setting/")
class MsgPermissionSetActivity : BasePermissionActivity<SettingsBinding2>() {

    override fun initView() {
        // This activity handles clicks for all four rows, and `onClick` dispatches on the clicked
        // view.
        setOnClickListeners(
            this,
            binding.itemWhiteList,
            binding.itemTopWindow,
            binding.itemFloatWindow,
            binding.itemNotification
        )
        // The help text gets a coloured clickable span, and tapping the span runs
        // `HelpLinkClickAction`.
        binding.tvHelp.setProtocolText(
            DensityUtils.getStringRes(this, R.string.permission_help_tip),
            singleLine = false,
            ProtocolSpan(
                DensityUtils.getColorRes(this, R.color.help_link),
                "《帮助说明》",
                HelpLinkClickAction
            )
        )
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onItemSelect {
                    // The flag is stored as an int: checked is 1, unchecked is 0.
                    isEnableFateRecommend = if (isChecked) 1 else 0
                }
            }
        }

        val enabled = NotificationUtils.isEnabled(this)
        val hasOpen = Settings.canDrawOverlays(this)

        // When notifications are off, the overlay tip is shown from the notification dialog's
        // callback instead of alongside it. With both permissions missing, the notification tip
        // comes first.
        if (!enabled) {
            DialogHelper.showNotificationPermissionTip(this){
                if (!hasOpen) {
                    DialogHelper.showFloatPermissionTip(this)
                }
            }
        } else if (!hasOpen) {
            DialogHelper.showFloatPermissionTip(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // `itemWhiteList`, `itemTopWindow` and a null view all fall to `else` and open the white
        // list.
        when (v) {
            binding.itemNotification -> {
                PermissionSettingsNavigator.openNotificationSettings(this)
            }

            binding.itemFloatWindow -> {
                PermissionSettingsNavigator.openOverlaySettings(this)
            }

            else -> {
                PermissionSettingsNavigator.openWhiteList(this)
            }
        }
    }

    /**
     * Both permissions are re-checked on every resume because the settings pages opened in
     * `onClick` return here.
     */
    override fun onResume() {
        super.onResume()

        val notifyEnable = NotificationUtils.isEnabled(this)
        val overlayEnable = Settings.canDrawOverlays(this)

        if (notifyEnable) {
            // Once granted, the row is disabled because there is nothing left to open; it is
            // re-enabled on resume if the permission is later revoked.
            binding.itemNotification.setRightType(2)
            binding.itemNotification.isEnabled = false
            binding.itemNotification.setContent("已开启")
        } else {
            binding.itemNotification.isEnabled = true
            binding.itemNotification.setRightType(1)
            binding.itemNotification.setContent("未开启")
        }

        // The overlay row follows the same rule as the notification row: right type 2 and disabled
        // when granted, type 1 and enabled otherwise.
        if (overlayEnable) {
            binding.itemFloatWindow.setRightType(2)
            binding.itemFloatWindow.isEnabled = false
            binding.itemFloatWindow.setContent("已开启")
        } else {
            binding.itemFloatWindow.isEnabled = true
            binding.itemFloatWindow.setRightType(1)
            binding.itemFloatWindow.setContent("未开启")
        }
    }

    override fun initListener() {
        viewModel.permissionSetLiveData.observeState(this) {
            onSuccess { permission ->
                binding.switchButton.isChecked = permission.isEnableFateRecommend != 0
            }
        }
    }

    /**
     * A stateless singleton used as the span's click action; it ignores the clicked view and opens
     * the help page.
     */
    private object HelpLinkClickAction : Function1<View, Unit> {
        override fun invoke(view: View) {
            AppNavigator.openHelpPage()
        }
    }

    override fun createBinding(): SettingsBinding2 = SettingsBinding2.inflate(layoutInflater)
}
