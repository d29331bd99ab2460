package app.viewscope

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * A link span for protocol and agreement text: [text] is the piece of the full sentence it marks,
 * drawn in [textColor] without an underline, and a tap runs [click] with the widget.
 *
 * The TextView needs a movement method such as LinkMovementMethod for taps to arrive.
 */
class ProtocolSpan(
    @param:ColorInt val textColor: Int,
    val text: String,
    val click: (View) -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        click(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
