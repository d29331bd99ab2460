package util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

// Whether the app may post notifications, as the permission pages show it.
object NotificationUtils {
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
