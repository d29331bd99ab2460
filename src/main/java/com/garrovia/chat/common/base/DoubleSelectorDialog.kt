/*
 * Shows a bottom popup with two independent string wheels and reports the selected left and right
 * strings through onSelected. The companion's show builds the dialog through XPopup, and onCreate
 * fills each wheel from its own list and positions it at the given default. The confirm button
 * reads each wheel's current index back into listLeft and listRight. Cancel dismisses the popup
 * and then runs onCancel.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import app.config.R
import app.util.ScreenUtil
import app.viewscope.onClick

class DoubleSelectorDialog(
    context: Context,
    val title: String? = null,
    val sure: String? = null,
    val defaultLeft: String?,
    val defaultRight: String?,
    val listLeft: List<String>,
    val listRight: List<String>,
    val onSelected: (leftName: String, rightName: String) -> Unit,
    val onCancel: () -> Unit = {}
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_double_selector
    override fun onCreate() {
        super.onCreate()
        title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        // A null or empty sure keeps the confirm button's text from the layout.
        sure?.let {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.tvSure).text = it
            }
        }
        val wheelViewLeft = findViewById<WheelView>(R.id.wvLeft)
        val wheelViewRight = findViewById<WheelView>(R.id.wvRight)
        wheelViewLeft.visibility = VISIBLE
        wheelViewLeft.adapter = ListWheelAdapter(listLeft)
        // indexOf gives -1 when defaultLeft is null or not in listLeft, and that value is handed
        // to the wheel as is.
        wheelViewLeft.currentItem = listLeft.indexOf(defaultLeft)
        wheelViewLeft.setItemsVisibleCount(5)
        wheelViewLeft.setDividerType(WheelView.DividerType.WRAP)
        wheelViewLeft.setLineSpacingMultiplier(3f)
        wheelViewLeft.setDividerColor(Color.parseColor("#ff5252"))
        wheelViewLeft.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wheelViewLeft.setCyclic(false)

        wheelViewRight.visibility = VISIBLE
        wheelViewRight.adapter = ListWheelAdapter(listRight)
        // The right wheel is set up the same way, with its default resolved against listRight
        // only.
        wheelViewRight.currentItem = listRight.indexOf(defaultRight)
        wheelViewRight.setItemsVisibleCount(5)
        wheelViewRight.setDividerType(WheelView.DividerType.WRAP)
        wheelViewRight.setLineSpacingMultiplier(3f)
        wheelViewRight.setDividerColor(Color.parseColor("#ff5252"))
        wheelViewRight.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wheelViewRight.setCyclic(false)
        findViewById<View>(R.id.tvSure).onClick {
            onConfirmClicked(this, wheelViewLeft, wheelViewRight, it)
        }
        findViewById<View>(R.id.tvCancel).onClick {
            onCancelClicked(this, it)
        }

    }

    // Serves a string list to a WheelView by position and reads no state of the enclosing dialog;
    // indexOf returns -1 for null or absent values.
    inner class ListWheelAdapter(val list: List<String>) : WheelAdapter<String> {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index]
        }

        override fun indexOf(o: String?): Int {
            return list.indexOf(o)
        }
    }

    companion object {
        fun show(
            context: Context,
            title: String? = null,
            sure: String? = null,
            defaultLeft: String?,
            defaultRight: String?,
            listLeft: List<String>,
            listRight: List<String>,
            onSelected: (leftName: String, rightName: String) -> Unit,
            onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context)
                .asCustom(
                    DoubleSelectorDialog(
                        context,
                        title,
                        sure,
                        defaultLeft,
                        defaultRight,
                        listLeft,
                        listRight,
                        onSelected,
                        onCancel
                    )
                )
                .show()
        }

        /**
         * There is no bounds check here: each wheel's current index goes straight into its list.
         * Both lists must therefore be non-empty, and both wheels must be positioned inside them,
         * or the get throws.
         */
        private fun onConfirmClicked(
            dialog: DoubleSelectorDialog,
            wvLeft: WheelView,
            wvRight: WheelView, view: View
        ) {
            dialog.dismiss()
            dialog.onSelected(
                dialog.listLeft[wvLeft.currentItem],
                dialog.listRight[wvRight.currentItem]
            )
        }

        /**
         * Dismisses before onCancel runs, the same order the confirm path uses.
         */
        private fun onCancelClicked(dialog: DoubleSelectorDialog, view: View) {
            dialog.dismiss()
            dialog.onCancel()
        }
    }


}
