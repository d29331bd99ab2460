/*
 * Keeps the app running in the foreground as a started, unbound service that shows an ongoing,
 * low-importance notification. onCreate builds that notification with buildNotification and hands
 * it to startForeground under NOTIFICATION_ID. onDestroy removes it again on API 24 and later.
 * Tapping the notification opens the home activity.
 */
package com.garrovia.chat.common.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import resources.R
import androidx.core.app.NotificationCompat

class KeepAliveService : Service() {

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(context: Context, contentTitle: String): Notification {
        // The same string resource names both the channel created below and the channel the
        // builder posts to, so the two stay equal.
        val channelId = context.getString(R.string.keep_alive_channel_id)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.drawable.keep_alive_icon)
        builder.setContentTitle(contentTitle)
        builder.setContentText("点击恢复")
        builder.setOngoing(true)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        //Android 8.0 必须要设置channelId，否则无法在状态栏显示通知
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN keeps the notification quiet, and creating a channel whose id already
            // exists leaves the user's settings for it unchanged.
            val channel = NotificationChannel(
                channelId, context.getString(R.string.keep_alive_channel_name),
                NotificationManager.IMPORTANCE_MIN
            )
            // 关闭灯光显示
            channel.enableLights(false)
            // 在桌面APP图标右上角不显示红点
            channel.setShowBadge(false)
            // 在锁屏界面隐藏系统桌面通知
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }
        // 点击进入主界面
        builder.setContentIntent(
            PendingIntent.getActivity(
                context, 0,
                Intent(context, Class.forName("com.garrovia.chat.home.ui.home.view.HomeActivity")),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // The service becomes a foreground service as soon as it is created, before any start
        // command is handled.
        startForeground(NOTIFICATION_ID, buildNotification(this, "相遇初爱后台运行中"))
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // STOP_FOREGROUND_REMOVE ends the foreground state and also removes the notification;
            // on older releases this step is skipped.
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
        super.onDestroy()
    }

    /**
     * Binding is not supported, so clients can only start this service.
     */
    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 1066800
    }

}
