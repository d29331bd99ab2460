package com.garrovia.chat.login.ui.cover

import android.app.Application
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setProtocolText
import app.config.AppConfig
import app.config.AppInitializer
import com.lxj.xpopup.XPopup
import layoutbinding.DialogBinding
import app.log.ErrorReporter
import res.R
import app.user.ActivityStack
import app.viewscope.DensityUtils
import app.viewscope.ProtocolSpan
import app.viewscope.setClickListener

class UserProtocolDialog(
    context: Context,
    val onAgree: () -> Unit
) : CenterPopupView(context) {

    override fun D() {
        super.D()
        bindContent(DialogBinding.bind(popupImplView))
    }

    override fun E() {
        super.E()
        // This clears the companion flag that showIfNeeded set, so a later isAgreed() returns
        // false.
        agreed = false
    }

    override fun getImplLayoutId(): Int = R.layout.dialog

    override fun getMaxWidth(): Int = DensityUtils.getScreenWidth(context)

    fun bindContent(binding: DialogBinding) {
        binding.dialogText.setProtocolText(
            content = DensityUtils.getString(context, R.string.user_protocol_content),
            boldFirstLine = true,
            spans = arrayOf(
                ProtocolSpan(DensityUtils.getColor(context, R.color.protocol_link), DensityUtils.getString(context, R.string.protocol_link_first), FirstLinkClick),
                ProtocolSpan(DensityUtils.getColor(context, R.color.protocol_link), DensityUtils.getString(context, R.string.protocol_link_second), SecondLinkClick)
            )
        )
        // Declining never runs onAgree. It only closes the popup and finishes the whole activity
        // stack.
        binding.textView.setClickListener { onDisagreeClick(it) }
        binding.dialogButton.setClickListener { onAgreeClick(it) }
    }

    private fun onDisagreeClick(view: View) {
        o()
        ActivityStack.getInstance().safeFinishAll()
    }

    /**
     * The report comes first, then the consent is recorded (initDeferred stores the flag that
     * AppInitializer reads and starts the SDKs that wait for it), then the caller's callback, and
     * only then o(). That lets onAgree run while the popup is still attached.
     */
    private fun onAgreeClick(view: View) {
        ErrorReporter.report(31)
        AppInitializer.initDeferred(context.applicationContext as Application)
        onAgree.invoke()
        o()
    }

    companion object {
        /**
         * This is shared across all instances because it lives in the companion, not per dialog.
         */
        private var agreed = false

        // Returns true when the dialog had to be shown, false when onAgree ran directly.
        fun showIfNeeded(context: Context, onAgree: () -> Unit): Boolean {
            // True when the stored config has no protocol agreement yet. This value is also what
            // the method returns.
            val isAgreed = !AppConfig.isProtocolAgreed()
            if (isAgreed) {
                // The flag is set before the dialog is built. It stays true until E() clears it,
                // so isAgreed() reports true while this dialog is up.
                setAgreed(true)
                XPopup.Builder(context)
                    .L(false)
                    .M(false)
                    .r(UserProtocolDialog(context, onAgree))
                    .J()
            } else {
                // The stored agreement already exists, so no dialog is built and the callback runs
                // synchronously.
                onAgree.invoke()
            }
            return isAgreed
        }

        fun isAgreed(): Boolean {
            return agreed
        }

        fun setAgreed(value: Boolean) {
            agreed = value
        }
    }
}
