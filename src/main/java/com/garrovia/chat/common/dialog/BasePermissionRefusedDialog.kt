package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import app.viewscope.getStringRes
import com.lxj.xpopup.XPopup
import app.config.AppResources
import app.util.SettingsOpener

class BasePermissionRefusedDialog(
    context: Context, val content: String, val permissionRes: Int, val confirm: String = "",
    val dismissOutside: Boolean = false,
    val onSetting: () -> Unit = {},
    val onCancel: () -> Unit = {}) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val imageView = findViewById<ImageView>(AppResources.IdRes.iv_permission)
        imageView.setImageResource(permissionRes)
        val title = findViewById<TextView>(AppResources.IdRes.tv_content)
        title.text = content

        findViewById<View>(AppResources.IdRes.cancel).setOnClickListener {
            dismiss()
            onCancel()
        }
        findViewById<View>(AppResources.IdRes.setting).setOnClickListener {
            SettingsOpener.openSettings(context)
            dismiss()
            onSetting()
        }
    }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.layout_popup_permission_refuse

    companion object {
        fun show(
            context: Context, contentRes: Int, permissionRes: Int, confirm: String = "",
            dismissOutside: Boolean = false,
            onSetting: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOutside)
                .asCustom(
                    BasePermissionRefusedDialog(
                        context, getStringRes(context, contentRes), permissionRes, confirm, dismissOutside, onSetting, onCancel
                    )
                ).show()
        }
    }
}
