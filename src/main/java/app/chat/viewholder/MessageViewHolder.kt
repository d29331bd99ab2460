/*
 * Open base for message holders such as the call and unsupported rows; it adds two function
 * objects that each set the same portrait placeholder, Mipmap.icPortraitBg, on a GlideRequest.
 */
package app.chat.viewholder

import android.view.View
import app.common.CommonResources.Mipmap
import app.image.GlideRequest

open class MessageViewHolder : ChatMessageHolder {

    constructor(view: View) : super(view) {
    }

    object PortraitPlaceholderA : (GlideRequest) -> GlideRequest {
        override fun invoke(glide: GlideRequest): GlideRequest =
            glide.placeholder(Mipmap.icPortraitBg)
    }

    object PortraitPlaceholderB : (GlideRequest) -> GlideRequest {
        override fun invoke(glide: GlideRequest): GlideRequest =
            glide.placeholder(Mipmap.icPortraitBg)
    }

}
