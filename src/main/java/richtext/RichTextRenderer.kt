package richtext

import android.widget.EditText
import android.widget.TextView

/**
 * Puts message text into a text view. The app's emoji are plain unicode (see EmojiManager), so the
 * text needs no conversion.
 */
object RichTextRenderer {

    /**
     * Shows [text] in [textView]; with [typing] the view is an input and the cursor goes to the
     * end of the text.
     */
    @JvmStatic
    fun setText(textView: TextView, text: String?, typing: Boolean) {
        textView.text = text ?: ""
        if (typing && textView is EditText) {
            textView.setSelection(textView.text.length)
        }
    }
}
