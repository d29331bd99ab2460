/*
 * Reads device identifiers, build properties and system state through Android framework services,
 * and offers a few small window and feedback helpers. The methods do not call one another, except
 * that the device report takes its Android ID line from getAndroidId. The IMEI lookup writes its
 * result into AppConfig. The Android ID lookup, and the report built from it, is gated by
 * AppConfig's device-info switch. The companion holds one shared instance and the SDK-level
 * checks.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.Window
import app.config.AppConfig
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class DeviceInfo {

    companion object {
        @JvmField
        val instance = DeviceInfo()

        @JvmStatic
        fun isAndroidO(): Boolean {
            // True only on API 26 itself, not on later releases; isAndroidOOrLater covers 26 and
            // above.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
        }

        @JvmStatic
        fun isAndroidOOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }

        @JvmStatic
        fun isSupportedO(): Boolean {
            return true
        }

        @JvmStatic
        fun isSupportedP(): Boolean {
            return true
        }
    }

    //getImei
    fun getImei(context: Context): String? {
        // Below API 26 this reads the older deviceId property, and from 26 on the imei property.
        // Any exception, such as a SecurityException when phone-state permission is missing, is
        // caught and makes the result null.
        var imei: String?
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                telephonyManager.deviceId
            } else {
                telephonyManager.imei
            }
        } catch (e: Exception) {
            e.printStackTrace()
            imei = null
        }
        // Runs on every call, so a failed lookup also passes null to AppConfig before it is
        // returned.
        AppConfig.setDeviceId(imei)
        return imei
    }


    //Settings.Secure.ANDROID_ID
    fun getAndroidId(context: Context): String {
        // Returns an empty string without reading Settings.Secure while AppConfig's device-info
        // switch is off.
        return if (AppConfig.isDeviceInfoEnabled()) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            ""
        }
    }

    fun getDeviceInfo(context: Context): String {
        // One "label：value" line per property, joined by newlines with no newline after the last.
        // Array fields are printed with contentToString, e.g. "[arm64-v8a, armeabi-v7a]". The
        // Android_ID line follows the same AppConfig switch, and TIME_12_24 is read from
        // Settings.System at call time.
        val info = "Android_ID：${getAndroidId(context)}\n" +
                "Build.SERIAL,：${Build.SERIAL}\n" +
                "Build.FINGERPRINT,：${Build.FINGERPRINT}\n" +
                "Build.TIME,：${Build.TIME}\n" +
                "Build.VERSION.INCREMENTAL,：${Build.VERSION.INCREMENTAL}\n" +
                "RadioVersion,：${Build.getRadioVersion()}\n" +
                "Build.HARDWARE,：${Build.HARDWARE}\n" +
                "Build.VERSION.SECURITY_PATCH,：${Build.VERSION.SECURITY_PATCH}\n" +
                "Settings.System.TIME_12_24,：${Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)}\n" +
                "Build.VERSION.SDK_INT,：${Build.VERSION.SDK_INT}\n" +
                "Build.SUPPORTED_32_BIT_ABIS,：${Build.SUPPORTED_32_BIT_ABIS.contentToString()}\n" +
                "Build.SUPPORTED_64_BIT_ABIS,：${Build.SUPPORTED_64_BIT_ABIS.contentToString()}\n" +
                "Build.BOOTLOADER,：${Build.BOOTLOADER}\n" +
                "Build.VERSION.RELEASE,：${Build.VERSION.RELEASE}\n" +
                "Build.SUPPORTED_ABIS,：${Build.SUPPORTED_ABIS.contentToString()}\n" +
                "Build.BOARD,：${Build.BOARD}\n" +
                "Build.BRAND,：${Build.BRAND}\n" +
                "Build.CPU_ABI,：${Build.SUPPORTED_ABIS.contentToString()}\n" +
                "Build.DEVICE,：${Build.DEVICE}\n" +
                "Build.HOST,：${Build.HOST}\n" +
                "Build.ID,：${Build.ID}\n" +
                "Build.MANUFACTURER,：${Build.MANUFACTURER}\n" +
                "Build.MODEL,：${Build.MODEL}\n" +
                "Build.PRODUCT,：${Build.PRODUCT}\n" +
                "Build.TAGS,：${Build.TAGS}\n" +
                "Build.TYPE,：${Build.TYPE}\n" +
                "Build.USER,：${Build.USER}\n" +
                "Build.DISPLAY,：${Build.DISPLAY}\n" +
                "Build.VERSION.BASE_OS,：${Build.VERSION.BASE_OS}"
        return info
    }

    fun getBuildInfo(context: Context): String {
        // A subset of the Build fields in getDeviceInfo, without Settings reads or ABI arrays.
        val info =
            "Build.BOARD,：${Build.BOARD}\n" +
                    "Build.BRAND,：${Build.BRAND}\n" +
                    "Build.DEVICE,：${Build.DEVICE}\n" +
                    "Build.DISPLAY,：${Build.DISPLAY}\n" +
                    "Build.HOST,：${Build.HOST}\n" +
                    "Build.ID,：${Build.ID}\n" +
                    "Build.MANUFACTURER,：${Build.MANUFACTURER}\n" +
                    "Build.MODEL,：${Build.MODEL}\n" +
                    "Build.PRODUCT,：${Build.PRODUCT}\n" +
                    "Build.TAGS,：${Build.TAGS}\n" +
                    "Build.TYPE,：${Build.TYPE}\n" +
                    "Build.USER,：${Build.USER}\n" +
                    "Build.HARDWARE,：${Build.HARDWARE}\n" +
                    "Build.SERIAL,：${Build.SERIAL}\n" +
                    "Build.FINGERPRINT,：${Build.FINGERPRINT}"
        return info
    }

    // MAC address of wlan0 as colon-separated uppercase hex; "" if it has none
    fun getWlanMacAddress(): String? {
        try {
            // Only the first interface named wlan0 (any letter case) is examined; without one the
            // loop ends and null is returned, as it is when enumeration throws.
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in networkInterfaces) {
                if (!networkInterface.name.equals("wlan0", ignoreCase = true)) continue
                val addrs: ByteArray?
                addrs = networkInterface.hardwareAddress
                // An interface with no readable hardware address gives an empty string, unlike the
                // null returned when wlan0 is absent.
                if (addrs == null) return ""
                val buffer = StringBuilder()
                for (b in addrs) {
                    // Each byte becomes two uppercase hex digits plus a colon; %X formats a
                    // negative Byte as unsigned, so bytes 0x0A and -1 give "0A:FF:".
                    buffer.append(String.format("%02X:", b))
                }
                if (buffer.isNotEmpty()) {
                    // Drops the trailing colon, turning "0A:FF:" into "0A:FF"; an empty address
                    // array skips this and returns "".
                    buffer.deleteCharAt(buffer.length - 1)
                }
                return buffer.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    //getBrand
    fun getBrand(): String {
        return Build.BRAND
    }

    //getModel
    fun getModel(): String {
        return Build.MODEL
    }

    //getOsVersion
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    //getLanguage2
    fun getLanguage2(): String {
        return Locale.getDefault().language
    }

    fun getAvailableLocales2(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    fun getClipboardText(context: Context): String? {
        var copyTxt: String? = null
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read; coerceToText turns non-text items such as URIs into
        // text. Null is returned when there is no clip or it has no items.
        val clipData = cmb.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val clipItem: ClipData.Item? = clipData.getItemAt(0)
            if (clipItem != null) {
                copyTxt = clipItem.coerceToText(context)?.toString()
            }
        }
        return copyTxt
    }

    // Grayscale Screen
    fun setGrayscale(mainWindow: Window) {
        val p = Paint()
        val cm = ColorMatrix()
        // A saturation of 0 maps every colour to its luminance, so the matrix renders in gray.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        p.colorFilter = f
        // Setting the filtered Paint on a hardware layer of the decor view draws the whole window
        // through the filter. It stays in effect until the layer type or paint is changed.
        mainWindow.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, p)
    }

    fun hasNavigationBar(context: Context): Boolean {
        val res: Resources = context.getResources()
        var hasNavigationBar = false
        // Starts from the framework bool config_showNavigationBar; when that resource is not found
        // the id is 0 and the default false stands.
        val resourceId =
            res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId > 0) {
            hasNavigationBar = res.getBoolean(resourceId)
        }
        try {
            // android.os.SystemProperties is a hidden class, so its static get(String) is reached
            // by reflection; invoke ignores the receiver for a static method.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            // qemu.hw.mainkeys overrides the resource: "1" clears the result and "0" sets it. Any
            // other value, or any reflection failure caught below, keeps the resource value.
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: java.lang.Exception) {
        }
        return hasNavigationBar
    }

    fun vibrate2(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Pattern {0, 40}: no delay, then one 40 ms vibration; repeat index -1 plays it once
        // without looping.
        vibrator.vibrate(longArrayOf(0, 40), -1)
    }
}
