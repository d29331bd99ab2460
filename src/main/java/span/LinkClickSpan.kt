package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.user.Router
import com.garrovia.chat.common.base.BaseApplication

/**
 * A link in a text: drawn in the colour resource [colorRes] without an underline; a tap opens
 * [router] through the app's Router (deep links and routes).
 */
class LinkClickSpan(val router: String, private val colorRes: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        Router.open(router)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(BaseApplication.instance, colorRes)
        ds.isUnderlineText = false
    }
}
