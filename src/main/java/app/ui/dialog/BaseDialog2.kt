package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A plain dialog that shows the layout its subclass names (getLayoutId) as a full-width panel at the
 * bottom of the screen; the inflated root is rootView, which the subclass binds after
 * super.onCreate (ChatInputDialog).
 */
abstract class BaseDialog2(context: Context) : Dialog(context) {

    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(rootView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}
