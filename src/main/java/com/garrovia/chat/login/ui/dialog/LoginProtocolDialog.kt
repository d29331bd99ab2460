/*
 * Shows login protocol text with three tappable links in a centered XPopup, along with a close
 * icon and a confirm text. show() builds the popup around a new instance, and the D() override
 * binds the item layout through the extension properties below and bindContent. Confirm runs the
 * caller's callback and then o(). The close icon calls only o(), so the callback never runs from
 * it. Unlike UserProtocolDialog, it stores no consent flag and finishes no activities.
 */
package com.garrovia.chat.login.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setProtocolText
import com.lxj.xpopup.XPopup
import layoutbinding.ItemBinding
import res.R
import app.util.ScreenUtil
import app.viewscope.DensityUtils
import app.viewscope.ProtocolSpan
import app.viewscope.setClickListener

// The item layout's views under the names this dialog uses: the close icon, the confirm text, the
// protocol text and its box.
private val ItemBinding.iconImage get() = itemImage
private val ItemBinding.titleText get() = itemText
private val ItemBinding.contentTv get() = textView
private val ItemBinding.contentLayout get() = itemLayout

class LoginProtocolDialog(
    context: Context,
    val onAgree: () -> Unit
) : CenterPopupView(context) {
    override fun D() {
        super.D()
        ItemBinding.bind(popupImplView).bindContent()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_login_protocol

    private fun ItemBinding.bindContent() {
        // The tint comes from a color resource at bind time, so it replaces any tint the layout
        // itself gives the icon.
        iconImage.run { setColorFilter(context.getColor(R.color.close_icon_tint)) }
        iconImage.setClickListener { onCancelClick(it) }
        titleText.setClickListener { onConfirmClick(it) }

        contentTv.setProtocolText(
            content = DensityUtils.getString(context, R.string.login_protocol_content),
            boldFirstLine = false,
            spans = arrayOf(
                ProtocolSpan(DensityUtils.getColor(context, R.color.protocol_link), DensityUtils.getString(context, R.string.protocol_link_first), PrivacyLinkClick),
                ProtocolSpan(DensityUtils.getColor(context, R.color.protocol_link), DensityUtils.getString(context, R.string.protocol_link_second), UserLinkClick),
                ProtocolSpan(DensityUtils.getColor(context, R.color.protocol_link), DensityUtils.getString(context, R.string.protocol_link_third), ThirdLinkClick)
            )
        )
        // The box is 72% of the screen width. On a 1080-pixel-wide screen that is (1080 *
        // 0.72f).toInt() = 777.
        contentLayout.layoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.72f).toInt()
    }

    private fun onCancelClick(view: View) {
        o()
    }

    /**
     * The callback runs before o(), so it executes while the popup is still in place.
     */
    private fun onConfirmClick(view: View) {
        onAgree.invoke()
        o()
    }

    companion object {
        /**
         * Each call builds a fresh dialog instance that wraps onConfrim in a new lambda instead of
         * passing it straight through.
         */
        fun show(context: Context, onConfrim: () -> Unit) {
            XPopup.Builder(context)
                .j0(Color.BLACK)
                .Z(true)
                .r(LoginProtocolDialog(context) { onConfrim.invoke() })
                .J()
        }
    }
}
