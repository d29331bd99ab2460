/*
 * Centered popup that warns about a gender mismatch reported by an error code. show builds and
 * displays it. onCreate binds the layout, fills the formatted message, and wires the button to run
 * the next callback and then close, while the icon only closes.
 */
package com.garrovia.chat.mine.ui.certification.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.http.entity.HttpError
import app.binding3.ButtonTextBinding
import com.lxj.xpopup.XPopup
import res.R2

@SuppressLint("ViewConstructor")
class SexErrorDialog(
    context: Context,
    val code: Int,
    val next: () -> Unit,
) : CenterPopupView(context) {
    /**
     * Stays null until onCreate binds the popup view, which is why the accesses below use safe
     * calls.
     */
    private var binding: ButtonTextBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = ButtonTextBinding.bind(popupImplView)
        // Gender order depends on which mismatch was reported
        val genders = if (code == HttpError.SEX_ERROR.code) {
            arrayOf("男", "女")
        } else {
            arrayOf("女", "男")
        }
        // The pair fills four format arguments in the order first, second, first, second, and the
        // string is parsed as HTML into styled text.
        val content = Html.fromHtml(
            context.getString(R2.string.sex_error_content, genders[0], genders[1], genders[0], genders[1])
        )
        binding?.firstText?.text = content
        binding?.button?.setOnClickListener(this::onConfirmClick)
        binding?.icon?.setOnClickListener(this::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        // next runs before dismiss, so the callback fires while the popup is still showing.
        next()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R2.layout.button_text
    }

    companion object {
        /**
         * Builds a new dialog on every call, so each showing gets its own code and callback.
         */
        fun show(context: Context, code: Int, next: () -> Unit) {
            XPopup.Builder(context)
                .Y(true)
                .M(false)
                .L(false)
                .r(
                    SexErrorDialog(context, code, next),
                ).J()
        }
    }
}
