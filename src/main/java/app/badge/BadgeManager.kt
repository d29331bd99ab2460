package app.badge

import android.content.Context
import android.os.Bundle
import app.util.RomUtils

/**
 * The unread count on the launcher icon. Huawei and Honor launchers take it through their badge
 * provider; other launchers derive it from the posted notifications, so nothing is sent for them.
 */
class BadgeManager private constructor(private val context: Context) {

    fun update(count: Int) {
        if (!RomUtils.isHuawei() && !RomUtils.isHonor()) return
        // A negative count is shown as no badge.
        val extra = Bundle().apply {
            putString("package", context.packageName)
            putString("class", launcherClassName())
            putInt("badgenumber", count.coerceAtLeast(0))
        }
        try {
            context.contentResolver.call(
                android.net.Uri.parse(HUAWEI_BADGE_URI), "change_badge", null, extra
            )
        } catch (e: Exception) {
            // The provider is missing on launchers without badge support.
            e.printStackTrace()
        }
    }

    fun clear() = update(0)

    private fun launcherClassName(): String? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className

    companion object {
        private const val HUAWEI_BADGE_URI = "content://com.huawei.android.launcher.settings/badge/"

        @Volatile
        private var instance: BadgeManager? = null

        fun get(context: Context): BadgeManager =
            instance ?: synchronized(this) {
                instance ?: BadgeManager(context.applicationContext).also { instance = it }
            }
    }
}
