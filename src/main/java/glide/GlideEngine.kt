/*
 * Adapts PictureSelector's ImageEngine to Glide and hands out one lazily built instance through
 * create(). Each load starts a Glide request tied to the given context and puts the result into
 * the caller's ImageView. The variant with a callback routes the result through a custom target,
 * so the picker's loading indicator is hidden whether the load succeeds or fails.
 */
package glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector's image loading, done with Glide. */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Built on the first create() call and reused after that.
         */
        private val instance by lazy { GlideEngine() }

        fun create(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context).load(url).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Hides the indicator before showing the drawable; a null callback skips this
                // step.
                callback?.onHideLoading()
                imageView.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failure only hides the indicator, so the view keeps whatever it showed before.
                callback?.onHideLoading()
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // When the request is cleared, the placeholder replaces the drawable so the view
                // stops referencing the released resource.
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
