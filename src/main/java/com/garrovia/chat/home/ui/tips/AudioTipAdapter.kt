/*
 * Shows each tip string as a tag in a TagFlowLayout, drawn as white text on the tag background and
 * inflated from the owning reply dialog's context.
 */
package com.garrovia.chat.home.ui.tips

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.config.R
import app.ui.binding2.SingleTextBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class AudioTipAdapter(
    private val dialog: ReplySignDialog,
    list: List<String>
) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // Inflated with no parent view; every call builds a new binding, so no item view is
        // reused.
        val itemBinding = SingleTextBinding.inflate(LayoutInflater.from(dialog.context))
        itemBinding.textView.text = t
        itemBinding.textView.setTextColor(Color.WHITE)
        itemBinding.textView.setBackgroundResource(R.drawable.bg_audio_tip_tag)
        return itemBinding.root
    }
}
