/*
 * Builds a bottom popup holding a five-column grid list and three clickable views, each of which
 * forwards to a caller-supplied callback. D calls its superclass version before binding
 * popupImplView. Each click calls o() first and only then runs its callback.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.PhotoQualityAdapter
import com.garrovia.chat.common.base.BaseBottomPopupView
import app.ui.binding2.ListPageBinding
import resources.R
import app.viewscope.click

/********************************************
 * 功能说明：修改头像底部弹窗
 *
 *
 */
@SuppressLint("ViewConstructor")
internal class ProtraitPicDialog(
    context: Context,
    val onPhoto: () -> Unit = {},
    val onAlbum: () -> Unit = {},
    val onCancel: () -> Unit = {}
) :
    BaseBottomPopupView(context) {

    override fun D() {
        super.D()
        ListPageBinding.bind(popupImplView).let {
            // The grid has five columns, and the adapter is created here with no data passed to
            // it.
            it.list.layoutManager = GridLayoutManager(context, 5)
            it.list.adapter = PhotoQualityAdapter()
            // Clicks map by code, not by view name: caption runs onPhoto, title runs onAlbum and
            // subtitle runs onCancel. Keep this mapping if the layout changes.
            it.caption.click(false) {
                o()
                onPhoto.invoke()
            }
            it.title.click(false) {
                o()
                onAlbum.invoke()
            }
            it.subtitle.click(false) {
                o()
                onCancel.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_protrait_pic
    }
}
