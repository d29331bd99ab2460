/*
 * Loads images into views and Glide targets, as bitmaps or drawables, and builds nine-patch chat
 * backgrounds from downloaded files. Every loader first calls getRequestManager, which returns
 * null for a null, unsupported or finished host, so a load on a dead screen is silently skipped.
 * Most loaders then turn a ReportConfigProvider into RequestOptions through buildOptions, which
 * always requests RGB_565 decoding. Nine-patch backgrounds are looked up in the shared image cache
 * on UserManager first; on a miss the file is downloaded and NinePatchTarget builds the drawable,
 * caches it and posts an event on the bus.
 */
package glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.user.UserManager
import app.util.FragmentMsgBinding
import app.util.ScreenUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.FileInputStream

/**
 * Stateless singleton; the only state it touches is the image cache reached through UserManager,
 * which loadNinePatch reads and NinePatchTarget fills.
 */
object GlideUtils {
    const val TAG = "GlideUtils"

    /**
     * The RequestOptions calls below change options in place, so their return values are ignored
     * on purpose and lint is silenced.
     */
    @SuppressLint("CheckResult")
    fun buildOptions(glideOptions: ReportConfigProvider?): RequestOptions {
        val options = RequestOptions()
        // Set before the null check so even default options decode at 2 bytes per pixel instead of
        // 4; a 1000 by 1000 image then takes about 2 MB rather than 4 MB.
        options.format(DecodeFormat.PREFER_RGB_565)

        if (glideOptions == null) return options

        // A value of -1 for any id or size field means not set, and a null strategy or
        // transformation is likewise skipped, so Glide keeps its own default.
        glideOptions.strategy?.let { options.diskCacheStrategy(it) }
        if (glideOptions.placeholderId != -1) options.placeholder(glideOptions.placeholderId)
        if (glideOptions.errorId != -1) options.error(glideOptions.errorId)
        glideOptions.transformation?.let { options.transform(it) }
        // Override is applied only when both sides are given; width 200 with height -1 leaves the
        // size to the target.
        if (glideOptions.overrideWidth != -1 && glideOptions.overrideHeight != -1) {
            options.override(glideOptions.overrideWidth, glideOptions.overrideHeight)
        }
        return options
    }

    fun loadBitmap(
        imageView: ImageView?,
        path: Any?
    ) {
        // Any exception is swallowed here, so a failed load leaves the view showing whatever it
        // had.
        try {
            // getRequestManager(null) returns null, so when this block runs imageView is not null
            // and the !! below cannot throw.
            getRequestManager(imageView)?.let { manager ->
                manager.asBitmap()?.let {
                    it.load(path)
                        ?.apply(buildOptions(ReportConfigProvider.create()))
                        ?.into(imageView!!)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun loadBitmapWithOptions(
        imageView: ImageView?,
        path: Any?,
        options: ReportConfigProvider?
    ) {
        try {
            getRequestManager(imageView)?.let { manager ->
                manager.asBitmap()?.let {
                    it.load(path)
                        ?.apply(buildOptions(options))
                        ?.into(imageView!!)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun loadBitmapSizedIntoTarget(
        context: Any?,
        path: Any?,
        size: Int,
        target: Target<Bitmap>
    ) {
        try {
            // Context may be a View, Fragment, Activity or Context; anything else yields no
            // manager and no load.
            getRequestManager(context)?.let { manager ->
                manager.asBitmap()?.let {
                    it.load(path)
                        ?.apply(buildOptions(ReportConfigProvider.create().setPlaceholderId(size)))
                        ?.into(target)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadBitmapIntoTarget(
        context: Any?,
        path: Any?,
        target: Target<Bitmap>
    ) {
        try {
            getRequestManager(context)?.let { manager ->
                manager.asBitmap()?.let {
                    // No options are applied, so Glide's defaults hold, without the RGB_565
                    // setting buildOptions adds.
                    it.load(path)
                        ?.into(target)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadBitmapWithOptionsIntoTarget(
        context: Any?,
        path: Any?,
        options: ReportConfigProvider?,
        target: Target<Bitmap>
    ) {
        try {
            getRequestManager(context)?.let { manager ->
                manager.asBitmap()?.let {
                    it.load(path)
                        ?.apply(buildOptions(options))
                        ?.into(target)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCircleDrawable(
        imageView: ImageView?,
        path: Any?
    ) {
        try {
            // CircleCrop crops the image to a circle inside its bounds.
            getRequestManager(imageView)?.let { manager ->
                manager.load(path)
                    ?.apply(
                        buildOptions(
                            ReportConfigProvider.create().setTransformation(CircleCrop())
                        )
                    )
                    ?.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableSizedIntoTarget(
        context: Any?,
        path: Any?,
        size: Int,
        target: Target<Drawable>
    ) {
        try {
            getRequestManager(context)?.let { manager ->
                manager.load(path)
                    ?.apply(buildOptions(ReportConfigProvider.create().setPlaceholderId(size)))
                    ?.into(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableIntoTarget(
        context: Any?,
        path: Any?,
        target: Target<Drawable>
    ) {
        try {
            getRequestManager(context)?.let { manager ->
                manager.load(path)
                    ?.into(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableWithOptionsIntoTarget(
        context: Any?,
        path: Any?,
        options: ReportConfigProvider?,
        target: Target<Drawable>
    ) {
        try {
            getRequestManager(context)?.let { manager ->
                manager.load(path)
                    ?.apply(buildOptions(options))
                    ?.into(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawable(
        imageView: ImageView?,
        path: Any?
    ) {
        try {
            getRequestManager(imageView)?.let { manager ->
                manager.load(path)?.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableSized(
        imageView: ImageView?,
        path: Any?,
        size: Int
    ) {
        try {
            getRequestManager(imageView)?.let { manager ->
                manager.load(path)
                    ?.apply(buildOptions(ReportConfigProvider.create().setPlaceholderId(size)))
                    ?.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableWithConfig(
        imageView: ImageView?,
        path: Any?,
        config: (RequestOptions.() -> RequestOptions)? = null
    ) {
        try {
            val manager = getRequestManager(imageView)
            // Null input gives options with only the decode format set; the config lambda gets
            // these as receiver and its returned value replaces them.
            var options = buildOptions(null)
            if (config != null) {
                options = config.invoke(options)
            }
            manager?.let {
                it.load(path)
                    ?.apply(options)
                    ?.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadNinePatch(
        view: View,
        url: String,
        defaultResId: Int
    ) {
        // A failure anywhere here, including a cached entry that is not a NinePatchDrawable, falls
        // back to defaultResId.
        try {
            UserManager.instance.imageCache
                .get(url)
                ?.let {
                    (it as NinePatchDrawable).run {
                        // newDrawable gives this view its own drawable instance built from the
                        // cached shared state, so bounds set for one view do not change another.
                        view.background = this.constantState?.newDrawable()
                        // Non-local return: it leaves loadNinePatch, so no download starts on a
                        // cache hit.
                        return
                    }
                }

            // downloadOnly fetches the raw file without decoding it, so NinePatchTarget can decode
            // it and build the chunk itself.
            getRequestManager(view)
                ?.downloadOnly()
                ?.load(url)
                ?.into(NinePatchTarget(url, view, defaultResId))
        } catch (e: Exception) {
            e.printStackTrace()
            view.setBackgroundResource(defaultResId)
        }
    }

    fun clear(imageView: ImageView?) {
        // Cancels any pending load for this view and frees the resource Glide was holding for it.
        Glide.with(imageView!!).clear(imageView)
    }

    fun crossFadeOptions(): DrawableCrossFadeFactory {
        // With cross-fade on, the old drawable fades out while the new one fades in, instead of
        // the new one drawing over it.
        return DrawableCrossFadeFactory
            .Builder()
            .setCrossFadeEnabled(true)
            .build()
    }

    fun getRequestManager(content: Any?): RequestManager? {
        return try {
            when (content) {
                is View -> {
                    val activity = content.context
                    // Only an Activity context is checked; for a View, Glide.with picks the host
                    // from the view itself, and Glide throws if that host Activity is already
                    // destroyed.
                    if (activity is Activity && isDestroyed(activity)) {
                        null
                    } else {
                        Glide.with(content)
                    }
                }

                is Fragment -> {
                    // A detached Fragment has no activity, and Glide.with would throw for it, so
                    // the load is skipped.
                    if (content.activity == null || isDestroyed(content.activity)) {
                        null
                    } else {
                        Glide.with(content)
                    }
                }

                is Activity -> {
                    if (isDestroyed(content)) {
                        null
                    } else {
                        Glide.with(content)
                    }
                }

                is Context -> {
                    // Checked last because Activity is also a Context; a plain Context such as the
                    // application gets a manager tied to the app lifetime.
                    Glide.with(content)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any exception from Glide.with becomes a null manager, so callers skip the load
            // instead of failing.
            e.printStackTrace()
            null
        }
    }

    fun loadBitmapWithCorners(
        view: ImageView,
        path: Any?,
        size: Int,
        topLeft: Boolean,
        topRight: Boolean,
        bottomLeft: Boolean,
        bottomRight: Boolean
    ) {
        try {
            val manager = getRequestManager(view)
            // The four flags go to setSquareCorners before the transform is used; view is not
            // nullable here, so no !! is needed.
            val cornerTransform = CenterCropRoundedCorners(view.context, size.toFloat())
            cornerTransform.setSquareCorners(topLeft, topRight, bottomLeft, bottomRight)
            manager?.asBitmap()?.let {
                it.load(path)
                    ?.apply(
                        buildOptions(
                            ReportConfigProvider.create().setTransformation(cornerTransform)
                        )
                    )
                    ?.into(view)
            }
        } catch (e: Exception) {
        }
    }

    fun loadBitmapRounded(
        view: ImageView?,
        path: Any?,
        size: Int
    ) {
        try {
            getRequestManager(view)?.let { manager ->
                manager.asBitmap()?.let {
                    // RoundedCorners takes a radius in pixels; a size of 0 gives square corners.
                    it.load(path)
                        ?.apply(
                            buildOptions(
                                ReportConfigProvider.create().setTransformation(RoundedCorners(size))
                            )
                        )
                        ?.into(view!!)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun loadDrawableRounded(
        view: ImageView?,
        path: Any?,
        size: Int,
        placeholder: Int,
        listener: RequestListener<Drawable>? = null
    ) {
        try {
            getRequestManager(view)?.let { manager ->
                manager.load(path)
                    ?.apply(
                        buildOptions(
                            ReportConfigProvider.create()
                                .setTransformation(RoundedCorners(size))
                                .setPlaceholderId(placeholder)
                        ).error(placeholder)
                    )
                    ?.addListener(listener)
                    ?.into(view!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDrawableWithTransition(
        view: ImageView?,
        path: Any?,
        size: Int,
        transitionOptions: RequestListener<Drawable>?
    ) {
        try {
            getRequestManager(view)?.let { manager ->
                manager.load(path)
                    ?.apply(
                        buildOptions(
                            ReportConfigProvider.create().setTransformation(RoundedCorners(size))
                        )
                    )
                    ?.listener(transitionOptions)
                    ?.into(view!!)
            }
        } catch (e: Exception) {
        }

    }

    fun loadDrawableWithTransform(
        view: ImageView?,
        path: Any?,
        size: Int,
        config: (RequestOptions.() -> RequestOptions)? = null
    ) {
        try {
            val manager = getRequestManager(view)
            // The two transformations are applied in order, and the rounding from RoundedCorners comes after
            // CenterCrop.
            var options = buildOptions(
                ReportConfigProvider.create()
                    .setTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(size)
                        )
                    )
            )
            // The config runs after the transformation is set, so it can override or add to it.
            if (config != null) {
                options = config.invoke(options)
            }
            manager?.let {
                it.load(path)
                    ?.apply(options)
                    ?.into(view!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * check IsDestroyed
     */
    fun isDestroyed(mActivity: Context?): Boolean {
        // A null context counts as destroyed, and a context that is not an Activity counts as
        // alive, so only a real Activity is checked.
        return if (mActivity == null) {
            true
        } else if (mActivity !is Activity) {
            false
        } else mActivity.isFinishing || mActivity.isDestroyed
    }

    /**
     * Receives the downloaded file for one URL and view and sets either the built nine-patch or
     * the resource resId as background.
     */
    private class NinePatchTarget(
        private val url: String,
        private val view: View,
        private val resId: Int
    ) : CustomTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(resource)
                val srcBitmap = BitmapFactory.decodeStream(fis)
                // The edge query parameter must be non-blank and contain a comma; otherwise the
                // plain resource is used.
                val edgeColor = Uri.parse(url).getQueryParameter("edge")
                if (!edgeColor.isNullOrBlank() && edgeColor.contains(",")) {
                    // Padding is in pixels: 24 dp on the left and right, 15 dp on the top and
                    // bottom, since the Rect repeats both values.
                    val leftPadding = ScreenUtil.dpToPx(24f)
                    val topPadding = ScreenUtil.dpToPx(15f)
                    // The decoded bitmap and the edge value go into FragmentMsgBinding, and its
                    // chunk and bitmap feed the NinePatchDrawable.
                    val msgBinding = FragmentMsgBinding(view.context, srcBitmap, edgeColor)
                    val chunk = msgBinding.ninePatchChunk()
                    val rect = Rect(leftPadding, topPadding, leftPadding, topPadding)
                    val drawable = NinePatchDrawable(
                        view.resources, msgBinding.ninePatchBitmap(), chunk, rect, null
                    )
                    view.background = drawable
                    // Cached under the full URL, so the next loadNinePatch for the same URL skips
                    // the download.
                    UserManager.instance.imageCache.put(url, drawable)
                    // Posted only after a successful build and cache, so listeners know a new
                    // nine-patch is ready.
                    LiveEventBus.get<Boolean>("CHAT_NINE_PATCH_LOAD").post(true)
                } else {
                    view.setBackgroundResource(resId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A decode or build failure falls back to the same resource used when the edge
                // parameter is missing.
                view.setBackgroundResource(resId)
            } finally {
                // Runs on success and failure, so the stream opened on the file is always closed.
                fis?.close()
            }
        }

        /**
         * Left empty: the background is a plain drawable, not the file, so it stays in place when
         * Glide clears the download.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // A failed download shows the same fallback resource as a failed decode.
            view.setBackgroundResource(resId)
        }
    }
}
