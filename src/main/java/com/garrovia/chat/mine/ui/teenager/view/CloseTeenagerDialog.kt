/*
 * Shows a centered popup that asks for a four-digit PIN before teenager mode is turned off, with a
 * reset link that either sends a phone code or asks the user to bind a phone. The companion's
 * show() builds it through XPopup, and setupViews wires the views after super.D() runs. All four
 * PasswordCodeView boxes get one shared list so they can move focus among themselves. Only the
 * last box's onDone hashes the PIN and passes it to the view model for verification. doAction runs
 * only from that verification callback.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import app.res.R
import app.route.Navigator
import app.user.UserManager
import app.util.KeyboardUtils
import app.util.HashUtil
import app.viewscope.DensityUtils
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.setLinkText
import teenager.CloseTeenagerViewModel

/**
 * 关闭青少年模式的密码验证弹窗
 *
 * 四位密码输入完成后进行校验，成功后回调 doAction 并关闭弹窗。
 */
class CloseTeenagerDialog(
    activity: FragmentActivity,
    val doAction: () -> Unit
) : CenterPopupView(activity) {

    /**
     * Created on first use, either by the reset link or by the PIN submit, and then reused for the
     * rest of this dialog instance.
     */
    val viewModel: CloseTeenagerViewModel by lazy { CloseTeenagerViewModel() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenager_pin
    }

    override fun D() {
        super.D()
        setupViews()
    }

    fun setupViews() {
        // Sets the input row to 26 dp, converted to pixels for the current screen density, in
        // place of the height the layout gave it.
        findViewById<View>(R.id.inputLayout).layoutParams.height =
            DensityUtils.dpToPx(getContext(), 26f)
        // Puts focus and the keyboard on the first box, so entry starts at index 0 where the focus
        // pull-back logic has nothing before it.
        KeyboardUtils.showKeyboardDelayed(findViewById<EditText>(R.id.code1Edit))
        findViewById<TextView>(R.id.messageView).text = getContext().getString(R.string.exit_game_content)
        setLinkText(
            findViewById<TextView>(R.id.dialogContent),
            getContext().getString(R.string.dialog_teenager_off_content),
            getContext().getColor(R.color.app_color2),
            getContext().getString(R.string.dialog_teenager_password_reset)
        ) {
            // Accounts with a phone get a verification code sent, with this dialog passed along;
            // other accounts get a confirm dialog whose button navigates to the phone verification
            // route.
            if (UserManager.instance.hasPhone()) {
                viewModel.sendPhoneCode(this@CloseTeenagerDialog)
            } else {
                BaseDialog.create(
                    context = getContext(),
                    contentTxt = getContext().getString(R.string.bind_phone_content),
                    confirmTxt = getContext().getString(R.string.bind_phone_button),
                    onConfirm = {
                        Navigator.navigateWithSiteId("/login/phoneVerify", 9)
                    }
                )
            }
        }

        val codeViews = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            findViewById(R.id.code4Edit)
        )
        // Must run before any text, key or focus event reaches a box, because every box reads its
        // lateinit list; the list order must match each box's tag index.
        codeViews.forEach { it.list = codeViews }
        // Only the fourth box submits. The raw digits never leave the dialog, only
        // HashUtil.hash(code).
        codeViews[3].onDone =
            { code ->
                viewModel.verifyPasswordByTeengager(HashUtil.hash(code)) {
                    doAction()
                    o()
                }
            }
    }

    companion object {
        /**
         * Each call builds a fresh dialog, and so a fresh lazily created view model.
         */
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            XPopup.Builder(activity)
                .asCustom(
                    CloseTeenagerDialog(
                        activity,
                        doAction
                    )
                )
                .show()
        }
    }
}
