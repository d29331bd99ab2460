/*
 * Sets a colour resource as the placeholder on the Glide request options it receives and returns
 * the result.
 */
package app.feed.list

import com.bumptech.glide.request.RequestOptions
import feed.R

class GlidePlaceholderInit : Function1<RequestOptions, RequestOptions> {
    override fun invoke(
        rc: RequestOptions
    ): RequestOptions {
        return rc.placeholder(
            R.color.color_F1F1F1
        )
    }
}
