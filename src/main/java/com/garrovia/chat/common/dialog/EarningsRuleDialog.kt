/*
 * Shows a centered popup that lists each string in data as a bold 14sp line in leftColumn. The
 * lines are spaced 8dp apart. rightColumn, with its underlined valueFour link, is shown only while
 * the user's real portrait is not verified. Clicking the link navigates to the real-header page
 * and then calls o(). Clicking icon only calls o().
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.config.AppResources
import app.route.Navigator
import app.ui.binding2.DetailCardBinding
import app.user.UserManager
import app.util.ScreenUtil
import app.viewscope.onClick
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class EarningsRuleDialog(context: Context, val data: List<String>): CenterPopupView(context) {

    companion object {
        fun show(context: Context, data: List<String>) {
            XPopup.Builder(context)
                .r(EarningsRuleDialog(context, data))
                .J()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_earnings_rule
    }

    lateinit var binding: DetailCardBinding

    override fun D() {
        super.D()

        binding = DetailCardBinding.bind(popupImplView)
        binding.valueFour.paint.apply {
            // Assigning flags replaces every existing paint flag with the underline flag alone,
            // which is why anti-aliasing is turned back on in the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        data.forEach {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(context.getColor(AppResources.ColorRes.earnings_rule_text))
            textView.text = it
            binding.leftColumn.addView(textView)
            // The cast must come after addView. A new TextView has null layoutParams until the
            // LinearLayout parent assigns its own LinearLayout.LayoutParams.
            val lp = textView.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = ScreenUtil.dpToPx(8.0f)
            textView.layoutParams = lp
        }
        // Once the real portrait is verified, the whole right column, including the link, is
        // hidden.
        binding.rightColumn.isVisible = !UserManager.instance.isRealPortraitVerified()
        binding.valueFour.onClick {
            Navigator.navigate("/user/realHeader")
            o()
        }
        binding.icon.onClick {
            o()
        }
    }


}
