/*
 * Shows the same four-box PIN popup to set the password that turns teenager mode on. setupViews
 * shares one list among the four PasswordCodeView boxes and hooks the last box's onDone to the
 * view model with the hashed code. Only the success callback runs doAction and then o(). Unlike
 * the close dialog, it has no message text or reset link.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import app.res.R
import app.util.KeyboardUtils
import app.util.HashUtil
import app.viewscope.DensityUtils
import com.lxj.xpopup.core.CenterPopupView
import teenager.OpenTeenagerViewModel

/**
 * 开启青少年模式的密码设置弹窗
 *
 * 四位密码输入完成后进行设置，成功后回调 doAction 并关闭弹窗。
 */
class OpenTeenagerDialog(
    activity: FragmentActivity,
    val doAction: () -> Unit
) : CenterPopupView(activity) {

    val viewModel: OpenTeenagerViewModel by lazy { OpenTeenagerViewModel() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenager_pin
    }

    override fun D() {
        super.D()
        setupViews()
    }

    fun setupViews() {
        // The shared layout's input area is 12dp here, against 26dp in CloseTeenagerDialog.
        findViewById<View>(R.id.inputLayout).layoutParams.height =
            DensityUtils.dpToPx(getContext(), 12f)
        KeyboardUtils.showKeyboardDelayed(findViewById<EditText>(R.id.code1Edit))

        val codeViews = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            findViewById(R.id.code4Edit)
        )
        codeViews.forEach { it.list = codeViews }
        codeViews[3].onDone =
            { code ->
                viewModel.setPasswordByTeengager(HashUtil.hash(code)) {
                    doAction()
                    o()
                }
            }
    }

    companion object {
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            XPopup.Builder(activity)
                .asCustom(
                    OpenTeenagerDialog(
                        activity,
                        doAction
                    )
                )
                .show()
        }
    }
}
