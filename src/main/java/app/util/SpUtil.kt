/*
 * Static wrappers over one private SharedPreferences file named by the tag "SPUtil". On first
 * access, the companion's init block opens it from BaseApplication.instance. getSharedPreferences
 * opens the same file for a given context and replaces the stored instance. Async setters use
 * apply, which updates memory at once and writes to disk in the background. Sync setters use
 * commit, which blocks until the write finishes.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.garrovia.chat.common.base.BaseApplication

class SpUtil {

    companion object {
        /**
         * Assigned in the init block below before any companion method can run.
         */
        private var sp: SharedPreferences

        private val tag = "SPUtil"

        @JvmStatic
        fun putIntAsync(key: String?, value: Int) {
            sp!!.edit().putInt(key, value).apply()
        }

        @JvmStatic
        fun putStringAsync(key: String?, value: String?) {
            sp!!.edit().putString(key, value).apply()
        }

        @JvmStatic
        fun getFloat(key: String?, defaultValue: Float): Float {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException instead of returning the default.
            return sp!!.getFloat(key, defaultValue)
        }

        @JvmStatic
        fun getInt(key: String?, defaultValue: Int): Int {
            return sp!!.getInt(key, defaultValue)
        }

        @JvmStatic
        fun getLong(key: String?, defaultValue: Long): Long {
            return sp!!.getLong(key, defaultValue)
        }

        @JvmStatic
        fun getString(key: String?, defaultValue: String?): String? {
            return sp!!.getString(key, defaultValue)
        }

        @JvmStatic
        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return sp!!.getBoolean(key, defaultValue)
        }

        fun getTag(): String {
            return tag
        }

        @JvmStatic
        fun getSharedPreferences(context: Context): SharedPreferences {
            // The file name comes from the tag, so any context opens the same file. The returned
            // instance also becomes the one every accessor uses.
            return context.getSharedPreferences(getTag(), Context.MODE_PRIVATE)
                .also { sp = it }
        }

        @JvmStatic
        fun putFloatSync(key: String?, paramFloat: Float) {
            // commit's Boolean result is dropped, so these setters return Unit whether or not the
            // write succeeded.
            sp!!.edit().putFloat(key, paramFloat).commit()
        }

        @JvmStatic
        fun putIntSync(key: String?, paramInt: Int) {
            sp!!.edit().putInt(key, paramInt).commit()
        }

        @JvmStatic
        fun putLongSync(key: String?, paramLong: Long) {
            sp!!.edit().putLong(key, paramLong).commit()
        }

        @JvmStatic
        fun putStringSync(key: String?, paramString: String?) {
            sp!!.edit().putString(key, paramString).commit()
        }

        @JvmStatic
        fun putBooleanSync(key: String?, paramBoolean: Boolean) {
            sp!!.edit().putBoolean(key, paramBoolean).commit()
        }

        init {
            // Runs on first access to the companion. BaseApplication.instance must already
            // return an instance by then.
            sp = getSharedPreferences(BaseApplication.instance)
        }
    }
}
