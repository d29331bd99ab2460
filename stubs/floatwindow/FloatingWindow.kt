// Stand-in for the floating window library the call services use (an XToast-style overlay window
// with a self-typed builder, not served by any registry here): it adds its view to the
// WindowManager as an application overlay at the given gravity, size and position, and removes it
// on dismiss.
package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import widget.FloatingWindowOffset

@Suppress("UNCHECKED_CAST")
open class FloatingWindow<X>(context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var view: View? = null
    private var offset: FloatingWindowOffset? = null
    private var shown = false

    var layoutParams: WindowManager.LayoutParams? = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

    fun setOffset(offset: FloatingWindowOffset): X = apply { this.offset = offset } as X

    fun setGravity(gravity: Int): X = apply { layoutParams?.gravity = gravity; update() } as X

    fun setView(view: View): X? = apply { this.view = view } as X

    fun setWidth(width: Int): X = apply { layoutParams?.width = width; update() } as X

    fun setHeight(height: Int): X = apply { layoutParams?.height = height; update() } as X

    fun setX(x: Int): X = apply { layoutParams?.x = x; update() } as X

    fun setY(y: Int): X = apply { layoutParams?.y = y; update() } as X

    fun isShowing(): Boolean = shown

    fun show(): X {
        val v = view
        if (!shown && v != null) {
            windowManager.addView(v, layoutParams)
            shown = true
        }
        return this as X
    }

    fun dismiss() {
        if (shown) {
            windowManager.removeViewImmediate(view)
            shown = false
        }
    }

    private fun update() {
        if (shown) windowManager.updateViewLayout(view, layoutParams)
    }
}
