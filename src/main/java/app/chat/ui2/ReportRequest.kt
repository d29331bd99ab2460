/*
 * Makes a blurred, tinted copy of a Glide image. The input is first drawn at reduced size onto a
 * pooled bitmap through a Porter-Duff color filter, and the result is then blurred. RenderScript
 * does the blur when it can, with a software blur as the fallback. The disk cache key, equals and
 * hashCode are built from the constructor parameters, so matching instances share cached results.
 */
package app.chat.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.renderscript.RSRuntimeException
import androidx.annotation.ColorRes
import app.config.AppResources
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur

class ReportRequest(
        @ColorRes val color: Int = AppResources.AppColors.blurTint,
        val mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY,
        val radius: Int = 23,
        val sampling: Int = 5
) : BitmapTransformation() {

    private val VERSION = 1
    private val ID =
            "jp.wasabeef.glide.transformations.ColorFilterBlurTransformation.$VERSION"

    override fun transform(
            context: Context,
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap {

        val originalWidth = toTransform.width
        val originalHeight = toTransform.height
        // Integer division shrinks each side. For example, a 1000x600 source with sampling 5
        // becomes 200x120. A sampling of zero throws here.
        val width = originalWidth / sampling
        val height = originalHeight / sampling

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        copyDensity(toTransform, bitmap)
        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling lets the full-size source, drawn at the origin, fill the smaller
        // bitmap. A 1000px side lands on 200px.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint().apply {
            flags = Paint.FILTER_BITMAP_FLAG
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(
                    context.getColor(color),
                    mode
            )
        }

        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        try {
            // A successful RenderScript blur returns at once. Only RSRuntimeException falls
            // through to the software blur.
            return RSBlur.blur(context, bitmap, radius)
        } catch (e: RSRuntimeException) {
            // RenderScript unavailable, use the software blur below
        }
        return FastBlur.blur(bitmap, radius, true)
    }

    private fun copyDensity(source: Bitmap, target: Bitmap) {
        target.density = source.density
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key is built from ID, radius, sampling, color and mode.
        messageDigest.update((ID + radius + sampling + color + mode.name).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (other is ReportRequest) {
            return other.radius == radius && other.sampling == sampling &&
                    other.color == color && other.mode == mode
        }
        return false
    }

    override fun hashCode(): Int {
        // Instances that are equal share radius and sampling, so they hash alike. With radius 23
        // and sampling 5, this is ID's hash plus 23050.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "ColorFilterBlurTransformation(radius=$radius, sampling=$sampling)"
    }
}
