/*
 * Sets the portrait background drawable as the Glide placeholder on the given request options and
 * returns the resulting options.
 */
package com.garrovia.chat.im.view

import app.config.AppResources
import com.bumptech.glide.request.RequestOptions as GlideRequest

internal object PortraitPlaceholder : (GlideRequest) -> GlideRequest {
    override fun invoke(show: GlideRequest) = show.placeholder(AppResources.DrawableIconRes.ic_portrait_bg)
}
