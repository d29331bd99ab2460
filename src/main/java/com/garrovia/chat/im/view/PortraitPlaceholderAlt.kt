/*
 * Works the same way as PortraitPlaceholder: it sets the portrait background drawable as the Glide
 * placeholder and returns the resulting options.
 */
package com.garrovia.chat.im.view

import app.config.AppResources
import com.bumptech.glide.request.RequestOptions as GlideRequest

internal object PortraitPlaceholderAlt : (GlideRequest) -> GlideRequest {
    override fun invoke(show: GlideRequest) = show.placeholder(AppResources.DrawableIconRes.ic_portrait_bg)
}
