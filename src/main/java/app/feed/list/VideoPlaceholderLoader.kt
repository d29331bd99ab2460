/*
 * Glide request transform that sets a placeholder drawable while bindVideo loads moment.videoFirst
 * into the video's left image.
 */
package app.feed.list

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import config.R

internal object VideoPlaceholderLoader : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(show: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return show.placeholder(R.drawable.shape_f1f1f1)
    }
}
