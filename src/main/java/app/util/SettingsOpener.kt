package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens this app's pages in the system settings.
 *
 * A context that is not an Activity (the application, a service) starts the page in a new task.
 * When a ROM has no screen for an intent, the app's details page is opened instead, and failing
 * that the settings home page.
 */
object SettingsOpener {

    /* ------------ app details (permissions, storage, force stop) ------------ */

    @JvmStatic
    fun openAppSettings(context: Context) {
        start(context, appDetailsIntent(context))
    }

    @JvmStatic
    fun open(context: Context) = openAppSettings(context)

    @JvmStatic
    fun openSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun openSetting(context: Context) = openAppSettings(context)

    /* ------------ draw over other apps ------------ */

    /**
     * Android 6.0 and later have a per-app overlay page; older versions grant the permission at
     * install time, so the details page is shown.
     */
    @JvmStatic
    fun openOverlaySettings(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context))
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    @JvmStatic
    fun openFloatWindow(context: Context) = openOverlaySettings(context)

    @JvmStatic
    fun openFloatPermission(context: Context) = openOverlaySettings(context)

    /* ------------ notifications ------------ */

    /**
     * Android 8.0 and later have the app notification page; before that the details page holds
     * the notification switch.
     */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    @JvmStatic
    fun openNotification(context: Context) = openNotificationSettings(context)

    @JvmStatic
    fun openNotificationPermission(context: Context) = openNotificationSettings(context)

    /* ------------ battery optimisation whitelist ------------ */

    /**
     * Opens the list of apps exempt from battery optimisation, where the user can add this one.
     */
    @JvmStatic
    fun openWhiteList(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    /* ------------ runtime permissions ------------ */

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        PermissionChecker.isPermissionGranted(context, permission)

    /* ------------ helpers ------------ */

    private fun packageUri(context: Context): Uri = Uri.fromParts("package", context.packageName, null)

    private fun appDetailsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))

    private fun start(context: Context, intent: Intent) {
        val fallbacks = listOf(intent, appDetailsIntent(context), Intent(Settings.ACTION_SETTINGS))
        for (candidate in fallbacks) {
            if (context !is Activity) {
                candidate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(candidate)
                return
            } catch (e: ActivityNotFoundException) {
                // Try the next, more general page.
            } catch (e: SecurityException) {
                // Some ROMs protect their settings activities; try the next page.
            }
        }
    }
}
