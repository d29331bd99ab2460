/*
 * Shows a list of strings in a part-shadow popup; tapping a row passes its index to selectListener
 * and dismisses the popup. The constructor supplies its own host dialog when none exists yet.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.SimpleStringAdapter
import app.config.AppResources
import app.ui.binding2.DualRecyclerBinding
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.core.FullScreenDialog as PopupHostDialog

/**
 * 通用列表选择器弹窗。
 * 列表承载字符串，单击回调 `selectListener(position)` 后 dismiss。
 */
@SuppressLint("ViewConstructor")
class TopPopUpView(
    context: Context,
    private val list: List<String>,
    private val selectListener: ((Int) -> Unit)?
) : PartShadowPopupView(context) {

    // 视图绑定
    private lateinit var popupWalletTypeBinding: DualRecyclerBinding

    init {
        // 首次创建承载弹窗的 Dialog，并设置窗口类型
        if (dialog == null) {
            // Only when no dialog is set yet is the host dialog created, with this view as its
            // content and its window set to the application panel type.
            dialog = PopupHostDialog(context).setContent(this)
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        popupWalletTypeBinding = DualRecyclerBinding.bind(popupImplView)
        // 设置适配器
        popupWalletTypeBinding.rightList.apply {
            // The listener is optional; a tap still dismisses the popup when it is null.
            adapter = SimpleStringAdapter(list) { position ->
                selectListener?.invoke(position)
                dismiss()
            }
            // 设置布局管理器
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.popup_wallet_type
}
