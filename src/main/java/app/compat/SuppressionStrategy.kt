/*
 * Routes adding and reading suppressed exceptions either to the platform Throwable API or to the
 * inherited l_2 behaviour, depending on the detected Android SDK level. SdkVersion reads
 * Build.VERSION.SDK_INT by reflection once, and a missing class, a failure or a non-positive value
 * gives null, which isSdkAtLeast treats as supported.
 */
package app.compat

import ms.l_2
import `as`.o_2

/**
 * Android 版本兼容的 [l_2] 替代实现。
 *
 * 抑制异常（suppressed exceptions）机制在 Android API 19 才引入。
 *
 * 使用反射检测 Android 版本。
 */
open class SuppressionStrategy : l_2() {

    fun isSdkAtLeast(sdkInt: Int): Boolean {
        val ver = SdkVersion.sdkInt ?: return true // 非 Android 环境，默认支持
        return ver >= sdkInt
    }

    override fun a(cause: Throwable, exception: Throwable) {
        // Level 19 is the threshold named in the class comment for suppressed-exception support.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            o_2.t(exception.suppressed)
        } else {
            super.d(exception)
        }
    }

    /**
     * 通过反射安全地获取 Android SDK_INT。
     * 在非 Android 环境（纯 Java）中返回 null。
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val field = buildClass.getField("SDK_INT")
                val value = field.get(null)
                if (value is Int && value > 0) value else null
            } catch (t: Throwable) {
                null
            }
        }
    }
}
