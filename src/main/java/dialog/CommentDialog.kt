package dialog

import android.content.Context
import app.ui.binding2.EditTextRowBinding
import app.viewscope.ViewClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import resources.R

/**
 * Bottom input for commenting on a feed post. The text goes to [onSend] when the send label is
 * tapped; blank text is not sent. The caller shows and dismisses the dialog.
 */
class CommentDialog(
    context: Context,
    private val showTips: Boolean,
    private val onSend: (String) -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * Builds the dialog, ready for show(); [showTips] adds the hint that the poster gets a
         * message about the comment.
         */
        fun create(context: Context, showTips: Boolean, onSend: (String) -> Unit): CommentDialog {
            val dialog = CommentDialog(context, showTips, onSend)
            XPopup.Builder(context)
                .moveUpToKeyboard(true)
                .asCustom(dialog)
            return dialog
        }
    }

    private var binding: EditTextRowBinding? = null

    override fun getImplLayoutId() = R.layout.pop_edit_text

    override fun onCreate() {
        super.onCreate()
        val b = EditTextRowBinding.bind(popupImplView)
        binding = b
        b.input.hint = if (showTips) "评论他的动态，会收到对方的消息哦" else "说点什么吧"
        ViewClickUtils.onClick(b.label) {
            val text = b.input.text.toString()
            if (text.isNotBlank()) {
                onSend(text)
            }
        }
    }
}
