/*
 * Gives static access to the app's resources through one Application that init stores in the
 * companion object. Every other member reads that stored value, so init must run before any of
 * them. Most methods dereference it with !!, so calling them before init, or after init(null),
 * throws a NullPointerException. The String-taking lookups turn a resource name into its generated
 * id within the app's own package, one resource type per method. The Context-taking overloads let
 * a caller read colors, dimensions and sizes through a different context.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class ResUtil {

    companion object {
        /**
         * Shared by every call and null until init runs.
         */
        private var mContext: Application? = null

        @JvmStatic
        fun loadAnimation(resId: Int): Animation {
            // Unlike the other members, this passes the stored value on without !!, so a missing
            // context is left to AnimationUtils to handle.
            val context = mContext
            val animation: Animation = AnimationUtils.loadAnimation(context, resId)
            return animation
        }

        @JvmStatic
        fun getArrayId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            // getIdentifier returns 0 when no resource of that name and type exists in the
            // package; the same holds for every name-based lookup below, so callers must check for
            // 0.
            return res.getIdentifier(paramString, "array", packageName)
        }

        @JvmStatic
        fun getThemeAttrId(resId: Int): Int {
            val value = TypedValue()
            mContext!!.getTheme().resolveAttribute(resId, value, true)
            return value.resourceId
        }

        @JvmStatic
        fun getColor(resId: Int): Int {
            return getColor(resId, mContext)
        }

        @JvmStatic
        fun getColor(resId: Int, context: Context?): Int {
            return context!!.getColor(resId)
        }

        @JvmStatic
        fun getColorId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "color", packageName)
        }

        @JvmStatic
        fun getDimension(resId: Int): Float {
            return getDimension(resId, mContext)
        }

        @JvmStatic
        fun getDimension(resId: Int, context: Context?): Float {
            val res = context!!.resources
            // getDimensionPixelSize rounds to whole pixels, so the Float returned here never has a
            // fractional part.
            return res.getDimensionPixelSize(resId).toFloat()
        }

        @JvmStatic
        fun getSize(resId: Int): Float {
            return getSize(resId, mContext)
        }

        @JvmStatic
        fun getSize(resId: Int, context: Context?): Float {
            // Divides the whole-pixel size by the font scale density. For example, 42 px at a
            // scaledDensity of 2.625 gives 16, and adding 0.5 returns 16.5, because the sum is not
            // truncated.
            val paramDimension = context!!.resources.displayMetrics.scaledDensity
            return getDimension(resId, context) / paramDimension + 0.5f
        }

        @JvmStatic
        fun getDrawable(resid: Int): Drawable? {
            val drawable = mContext!!.resources.getDrawable(resid, mContext!!.getTheme())
            if (drawable != null) {
                // Sizes the bounds to the drawable's minimum dimensions so it can be drawn without
                // the caller setting bounds; a drawable with no intrinsic size gets 0 by 0 bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }

            return drawable
        }

        @JvmStatic
        fun getDrawableId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "drawable", packageName)
        }

        @JvmStatic
        fun getIdId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "id", packageName)
        }

        @JvmStatic
        fun getLayoutId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "layout", packageName)
        }

        @JvmStatic
        fun getMipmapId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "mipmap", packageName)
        }

        val resources: Resources
            get() {
                val res = mContext!!.resources
                return res
            }

        @JvmStatic
        fun getString(resId: Int): String {
            val string = mContext!!.getString(resId)
            return string
        }

        @JvmStatic
        fun getStringArray(resId: Int): Array<String> {
            val stringArray = mContext!!.resources.getStringArray(resId)
            return stringArray
        }

        @JvmStatic
        fun getStringId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "string", packageName)
        }

        @JvmStatic
        fun getStyleId(paramString: String?): Int {
            val res = mContext!!.resources
            val packageName = mContext!!.getPackageName()
            return res.getIdentifier(paramString, "style", packageName)
        }

        @JvmStatic
        fun init(application: Application?) {
            // Replaces any earlier value; the application passed here is the context every other
            // member uses.
            mContext = application
        }
    }
}
