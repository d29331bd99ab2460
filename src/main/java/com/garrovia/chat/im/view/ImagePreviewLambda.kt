/*
 * Opens an ImagePopup anchored on the tapped view. The popup shows the URL list starting at the
 * given index, with the fragment's recyclerPanel passed along.
 */
package com.garrovia.chat.im.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garrovia.chat.common.dialog.ImagePopup
import res.AppResources

class ImagePreviewLambda(val context: Context, val view: View?, val fragment: MessageFragment) :
    (List<String>, Int) -> Unit {

    /**
     * The view must be a non-null ImageView, because the cast is unchecked and throws for anything
     * else.
     */
    fun showImagePreview(url: List<String>, position: Int) {
        ImagePopup.create(
            context, (view as ImageView),
            fragment.binding.recyclerPanel, position, url,
            AppResources.IdRes.chatImage
        )
    }

    override fun invoke(url: List<String>, position: Int) = showImagePreview(url, position)

}
