/*
 * Posts high-priority chat notifications on the "new_msg_channel" channel, which
 * createNotificationChannel registers on Android O and later. showNotification builds each
 * notification so that a tap opens the activity named com.common.SplashActivity with the router
 * string as an extra. The channel should exist before notifications are posted, because on O+ a
 * notification for an unregistered channel is not shown.
 */
package app.user

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.config.AppResources
import com.garrovia.chat.common.base.BaseApplication

object NotificationHelper {
    fun createNotificationChannel() {
        // Channels exist only from API 26; below that, the priority set on the builder governs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val app = BaseApplication.instance // 获取 application 上下文
            val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("new_msg_channel", "新消息通知", importance).apply {
                description = "聊天/音视频等新消息通知"
            }

            // Creating a channel whose id already exists keeps the user's existing settings for
            // it.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Class.forName resolves the activity by name at runtime, so this throws if that class is
     * absent from the app.
     */
    @Throws(ClassNotFoundException::class)
    fun showNotification(
        context: Context,
        title: String?,
        content: String,
        notificationId: Int,
        router: String
    ) {
        // 跳转目标
        val intent = Intent(context, Class.forName("com.common.SplashActivity")).apply {
            putExtra("router", router)
        }
        // Each notification's own request code, so each PendingIntent carries its own router extra.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // This channel id must match the one registered in createNotificationChannel.
        val notification = NotificationCompat.Builder(context, "new_msg_channel")
            .setContentTitle(title)
            .setSmallIcon(AppResources.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()

        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding another.
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
