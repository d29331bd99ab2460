package com.garrovia.chat.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/*
 * Glide image loading for ImageViews.
 *
 * Every loader takes the model Glide understands (a URL or path String, Uri, File, drawable
 * resource id, ...). A null or empty model clears the view to the placeholder that the request was
 * configured with. Nothing is loaded when the view belongs to an Activity that is finishing or
 * destroyed, because Glide refuses to start a request for it.
 *
 * The trailing `placeholder` block runs against the request before it starts, so callers set
 * placeholder/error drawables (or any other request option) there:
 *   imageView.loadImage(url, DensityUtils.dp(8)) { placeholder(R.drawable.shape_f1f1f1_8) }
 */

/** The block that configures a request before it is started. */
typealias ImageRequestOptions = RequestBuilder<Drawable>.() -> Unit

/**
 * Loads [url] into this view.
 *
 * @param cornerRadius corner radius in pixels; 0 keeps the image square-cornered. The rounding is
 *   applied to the bitmap after it was scaled the way the view's scaleType asks for (center-crop,
 *   fit-center or center-inside), so the corners line up with the view's bounds.
 * @param loadTransform applied to the request after the corner transformation and before
 *   [placeholder]; it returns the request to start (for shared presets such as a placeholder).
 * @param placeholder configures the request before it starts (placeholder, error, ...).
 */
fun ImageView.loadImage(
    url: Any?,
    cornerRadius: Int = 0,
    loadTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
    placeholder: ImageRequestOptions = {},
) {
    val manager = requestManagerFor(this) ?: return
    var request = manager.load(url)
    if (cornerRadius > 0) {
        request = request.transform(*roundedTransformations(this, cornerRadius))
    }
    if (loadTransform != null) {
        request = loadTransform(request)
    }
    placeholder(request)
    request.into(this)
}

/** [ImageView.loadImage] in call form: `loadImage(imageView, url, radiusPx)`. */
fun loadImage(imageView: ImageView, url: Any?, cornerRadius: Int = 0, placeholder: ImageRequestOptions = {}) {
    imageView.loadImage(url, cornerRadius, placeholder = placeholder)
}

/** Shows [url] in this view; the same as [loadImage]. */
fun ImageView.show(url: Any?, cornerRadius: Int = 0, placeholder: ImageRequestOptions = {}) {
    loadImage(url, cornerRadius, placeholder = placeholder)
}

/** Loads [url] without rounding; the same as [loadImage] with no radius. */
fun ImageView.loadUrl(url: Any?, placeholder: ImageRequestOptions = {}) {
    loadImage(url, placeholder = placeholder)
}

/** Loads [url] with corners of [cornerRadius] pixels. */
fun ImageView.loadRound(url: Any?, cornerRadius: Int, placeholder: ImageRequestOptions = {}) {
    loadImage(url, cornerRadius, placeholder = placeholder)
}

/** Loads [url] with corners of [cornerRadius] pixels. */
fun ImageView.loadRoundImage(url: Any?, cornerRadius: Int, placeholder: ImageRequestOptions = {}) {
    loadImage(url, cornerRadius, placeholder = placeholder)
}

/** Loads [url] with corners of [cornerRadius] pixels. */
fun ImageView.loadRoundedImage(url: Any?, cornerRadius: Int, placeholder: ImageRequestOptions = {}) {
    loadImage(url, cornerRadius, placeholder = placeholder)
}

/** Loads [url] without rounding; the same as [loadUrl]. */
fun ImageView.setImageUrl(url: Any?, placeholder: ImageRequestOptions = {}) {
    loadImage(url, placeholder = placeholder)
}

/** Loads an avatar cropped to a circle. */
fun ImageView.bindAvatar(url: Any?, placeholder: ImageRequestOptions = {}) {
    val manager = requestManagerFor(this) ?: return
    val request = manager.load(url).circleCrop()
    placeholder(request)
    request.into(this)
}

/**
 * The scaling the view asks for followed by the rounding, so the rounded bitmap fills the view the
 * same way an unrounded one would. Scale types Glide has no transformation for get the rounding
 * alone.
 */
private fun roundedTransformations(view: ImageView, cornerRadius: Int): Array<Transformation<Bitmap>> {
    val rounded = RoundedCorners(cornerRadius)
    return when (view.scaleType) {
        ImageView.ScaleType.CENTER_CROP -> arrayOf(CenterCrop(), rounded)
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_END -> arrayOf(FitCenter(), rounded)
        ImageView.ScaleType.CENTER_INSIDE -> arrayOf(CenterInside(), rounded)
        else -> arrayOf(rounded)
    }
}

/**
 * Glide's manager for the view, or null when the view's Activity is finishing or destroyed (Glide
 * throws for those).
 */
internal fun requestManagerFor(view: ImageView): RequestManager? {
    val activity = view.context.findActivity()
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return null
    return try {
        Glide.with(view)
    } catch (e: IllegalArgumentException) {
        null
    }
}

internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
