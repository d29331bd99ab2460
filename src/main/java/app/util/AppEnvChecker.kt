/*
 * Reports fixed version constants and probes the device environment: whether an Alipay URI scheme
 * resolves, whether a given package is installed, and whether a script tip should be shown.
 * shouldShowScriptTip first requires the current user's sex value to be 2 and a cached config flag
 * to be 1. It then combines the developer-options global setting with two isPackageInstalled
 * checks, and uploads a log line through ErrorReporter when any of them is positive. Outside the
 * login page it also requires user info to be loaded, and any throwable on that path yields false.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import app.log.ErrorReporter
import app.user.CommonConfigManager
import app.user.UserManager

/**
 * app环境检测工具
 */
object AppEnvChecker {

    val versionName: String get() = "4.2.3"

    val versionCode: Int get() = 4002003

    /**
     * 是否安装了支付宝
     */
    fun isAlipayInstalled(context: Context): Boolean {
        // Stays false if resolution throws, so an exception reads as not installed.
        var installed = false
        try {
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val componentName = intent.resolveActivity(context.packageManager)
            installed = componentName != null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return installed
    }

    /**
     * 是否安装了指定包名的app
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        return try {
            // Only the lookup's success matters; the returned info is discarded and
            // NameNotFoundException maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * 是否应该显示脚本提示
     * @param loginPage 是否为登录页场景，此时不要求用户信息已加载
     */
    fun shouldShowScriptTip(context: Context, loginPage: Boolean = false): Boolean {
        try {
            // A null user info also returns false here, because null is not equal to 2.
            if (UserManager.instance.userInfo?.sex != 2) {
                return false
            }
            if (CommonConfigManager.getCachedAppConfig()?.scriptNoLogin != 1) {
                return false
            }
            val installedVirtualCamApp = isPackageInstalled(context, "com.gsls.zb")
            val installedVirtualHostApp = isPackageInstalled(context, "com.bhst.zb")
            val devModeEnabled = Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
            val installedVirtualApp = installedVirtualCamApp || installedVirtualHostApp
            //检测到脚本，则上报
            if (devModeEnabled || installedVirtualCamApp || installedVirtualHostApp) ErrorReporter.uploadLog("Script || ${UserManager.instance.userInfo?.uid} || 开发者选项${if (devModeEnabled) "开启" else "关闭"} || ${if (installedVirtualCamApp || installedVirtualHostApp) "安装了" else "没有安装"}脚本")
            // Example: with dev mode on and user info not yet loaded, this gives true on the login
            // page but false elsewhere.
            return if (loginPage) (devModeEnabled || installedVirtualApp)
            else (devModeEnabled || installedVirtualApp) && UserManager.instance.isUserInfoLoaded()
        } catch (e: Throwable) {
            return false
        }
    }

}
