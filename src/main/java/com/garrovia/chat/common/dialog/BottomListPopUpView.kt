/*
 * Shows a list of strings in a bottom popup and closes after reporting the tapped position to an
 * optional listener. Tapping the empty-text view only closes it.
 */
package com.garrovia.chat.common.dialog

import app.chat.ui.StringListAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearRecyclerBinding
import com.garrovia.chat.common.base.BaseBottomPopupView
import app.config.AppResources

@SuppressLint("ViewConstructor")
class BottomListPopUpView(
    context: Context, private val list: List<String>, private val selectListener:((position: Int) -> Unit)?
) : BaseBottomPopupView(context) {

    /**
     * Set in onCreate from the inflated popup view; reading it before that throws.
     */
    private lateinit var binding: LinearRecyclerBinding

    override fun onCreate() {
        super.onCreate()
        binding = LinearRecyclerBinding.bind(popupImplView)
        binding.list.apply {
            // The listener runs before dismiss. With a null listener, a tap only dismisses.
            adapter = StringListAdapter(list) { position ->
                selectListener?.invoke(position)
                dismiss()
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.emptyText.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.bottomListPopUpView
    }

}
