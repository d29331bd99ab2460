/*
 * Glide request transform that sets a placeholder drawable, used as loadTransform when
 * layoutImages loads a single picture.
 */
package app.feed.list

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import config.R

internal object ShapePlaceholderLoader : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(show: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return show.placeholder(R.drawable.shape_f1f1f1_4)
    }
}
