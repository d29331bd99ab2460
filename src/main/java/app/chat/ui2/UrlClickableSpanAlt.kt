/*
 * Behaves like UrlClickableSpan but sends the URL to Router.dispatch instead of Router.open, again
 * skipping a null or empty URL. The default color 0 draws in the link color without underline, and
 * any other color resource is drawn underlined.
 */
package app.chat.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.config.AppResources
import app.user.Router
import com.garrovia.chat.common.base.BaseApplication

class UrlClickableSpanAlt(val url: String?, val color: Int = 0) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (!url.isNullOrEmpty()) {
            Router.dispatch(url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        var color: Int = AppResources.AppColors.linkText
        // A nonzero color is treated as a color resource id and is resolved through the
        // application context.
        if (this.color != 0) color = this.color
        ds.color = BaseApplication.instance.getColor(color)
        ds.isUnderlineText = this.color != 0
    }
}
