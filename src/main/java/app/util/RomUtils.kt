/*
 * Each isX method hands its maker names to one private matcher, which is true when Build.BRAND or
 * Build.MANUFACTURER equals any of those names, ignoring case.
 */
package app.util

import android.os.Build

/** Tells the phone maker's system from the device's brand and manufacturer. */
object RomUtils {
    private fun matches(vararg names: String): Boolean {
        val brand = Build.BRAND.orEmpty()
        val maker = Build.MANUFACTURER.orEmpty()
        // Whole values are compared, not substrings, so "HONOR" matches "honor" but "honor-x"
        // would not.
        return names.any { brand.equals(it, ignoreCase = true) || maker.equals(it, ignoreCase = true) }
    }

    fun isHonor(): Boolean = matches("honor")

    fun isHuawei(): Boolean = matches("huawei")

    /**
     * Realme and OnePlus devices also count as Oppo here.
     */
    fun isOppo(): Boolean = matches("oppo", "realme", "oneplus")

    fun isVivo(): Boolean = matches("vivo")

    fun isXiaomi(): Boolean = matches("xiaomi", "redmi")

    fun isMeizu(): Boolean = matches("meizu")
}
