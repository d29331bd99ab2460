/*
 * Each call returns a new, empty String-keyed LruCache of NinePatchDrawables.
 */
package app.user

import android.graphics.drawable.NinePatchDrawable

object NinePatchCacheFactory : Function0<androidx.collection.LruCache<String, NinePatchDrawable>> {
    override fun invoke(): androidx.collection.LruCache<String, NinePatchDrawable> {
        // Default sizing counts entries, so at most 50 drawables are held.
        return androidx.collection.LruCache(50)
    }
}
