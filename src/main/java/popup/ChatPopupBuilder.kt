package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

/**
 * Builds an EasyPopup-style PopupWindow around an inflated layout. The content is measured in
 * build(), so callers can read its measured size before showing it.
 */
class ChatPopupBuilder private constructor() {

    companion object {
        @JvmStatic
        fun builder(): ChatPopupBuilder = ChatPopupBuilder()
    }

    private var contentView: View? = null
    private var outsideTouchable = false

    fun setContentView(context: Context?, layoutId: Int): ChatPopupBuilder {
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
        return this
    }

    /** Uses an already inflated view as the content. */
    fun setContentView(view: View): ChatPopupBuilder {
        contentView = view
        return this
    }

    fun setOutsideTouchable(outsideTouchable: Boolean): ChatPopupBuilder {
        this.outsideTouchable = outsideTouchable
        return this
    }

    fun build(): Popup {
        val view = requireNotNull(contentView) { "setContentView must be called before build" }
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return Popup(view, outsideTouchable)
    }

    class Popup(view: View, outsideTouchable: Boolean) :
        PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, outsideTouchable) {

        init {
            isOutsideTouchable = outsideTouchable
            // A background is needed for outside touches to dismiss the window on older platforms.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * Shows the popup relative to anchor. yGravity: 0 centre, 1 above, 2 below, 3 align top,
         * 4 align bottom; xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
         */
        fun showAtAnchorView(anchor: View, yGravity: Int, xGravity: Int, x: Int = 0, y: Int = 0) {
            val width = contentView.measuredWidth
            val height = contentView.measuredHeight
            val offsetY = y + when (yGravity) {
                0 -> -(anchor.height / 2 + height / 2)
                1 -> -(height + anchor.height)
                3 -> -anchor.height
                4 -> -height
                else -> 0
            }
            val offsetX = x + when (xGravity) {
                0 -> anchor.width / 2 - width / 2
                1 -> -width
                2 -> anchor.width
                4 -> -(width - anchor.width)
                else -> 0
            }
            PopupWindowCompat.showAsDropDown(this, anchor, offsetX, offsetY, Gravity.NO_GRAVITY)
        }
    }
}
