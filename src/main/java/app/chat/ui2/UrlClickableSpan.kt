/*
 * A clickable text span that hands its URL to Router.open when tapped and ignores a null or empty
 * URL. With the default color 0 it draws in the app's link color and has no underline. Any other
 * color resource is drawn underlined.
 */
package app.chat.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.config.AppResources
import app.user.Router
import com.garrovia.chat.common.base.BaseApplication

class UrlClickableSpan(val url: String?, val color: Int = 0) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (!url.isNullOrEmpty()) {
            Router.open(url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        var color: Int = AppResources.AppColors.linkText
        if (this.color != 0) color = this.color
        ds.color = BaseApplication.instance.getColor(color)
        // Only a caller-supplied color turns the underline on.
        ds.isUnderlineText = this.color != 0
    }
}
