/*
 * Builds a two-line comment hint whose leading space is replaced by a centred icon.
 */
package app.feed.list

import android.text.Spannable
import android.text.SpannableString
import span.CenterImageSpan
import com.garrovia.chat.common.base.BaseApplication
import feed.R

class CommentHintProvider : Function0<Spannable> {
    override fun invoke(): Spannable {
        val ss = SpannableString.valueOf(" 评论他的动态\n会收到对方的消息哦")
        // The drawable needs bounds, here its intrinsic size, before the span can draw it.
        ss.setSpan(CenterImageSpan(BaseApplication.instance.getDrawable(R.drawable.ic_comment_hint)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }), 0, 1, 18)
        return ss
    }
}
