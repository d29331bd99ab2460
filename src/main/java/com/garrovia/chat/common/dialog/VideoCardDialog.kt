/*
 * Shows a centred popup that lists up to three video card entries from a VideoCardResponse, each
 * with a title, description and status. D binds the inflated view and fills the rows. E runs the
 * caller's onDialogDismiss before the superclass handling. show builds the popup through
 * XPopup.Builder.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.VideoCardBean
import com.garrovia.chat.common.net.entity.VideoCardResponse
import app.ui.binding2.ManyTextBinding
import com.lxj.xpopup.XPopup
import res.R
import app.viewscope.setOnClick

class VideoCardDialog(
    context: Context, val bean: VideoCardResponse?, val onDialogDismiss: () -> Unit = {}
) : CenterPopupView(context) {

    private lateinit var binding: ManyTextBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_card_list

    override fun D() {
        super.D()
        binding = ManyTextBinding.bind(popupImplView)
        if (bean == null || bean.list.isNullOrEmpty()) o()
        bindItems()
    }

    override fun E() {
        onDialogDismiss.invoke()
        super.E()
    }

    private fun bindItems() {
        bean?.list?.forEachIndexed { idx, item ->
            when (idx) {
                // Rows map by position: item 0 puts its title in text4, its description in text1
                // and its status in text7. Items past index 2 match no branch and are ignored.
                0 -> bindRow(binding.text4, binding.text1, binding.text7, item)
                1 -> bindRow(binding.text5, binding.text2, binding.text8, item)
                2 -> bindRow(binding.text6, binding.text3, binding.text9, item)
            }
        }
        binding.image.setOnClick {
            o()
        }
    }

    private fun bindRow(title: TextView, desc: TextView, status: TextView, item: VideoCardBean) {
        title.text = item.title
        desc.text = item.desc
        status.text = item.status
        // Unavailable entries keep their text, but their status is drawn at half opacity.
        status.alpha = if (item.available) 1.0f else 0.5f
    }

    companion object {
        fun show(
            context: Context, response: VideoCardResponse?, onDialogDismiss: () -> Unit = {}
        ) {
            XPopup.Builder(context).M(false).r(
                VideoCardDialog(context, response, onDialogDismiss)
            ).J()
        }
    }
}
