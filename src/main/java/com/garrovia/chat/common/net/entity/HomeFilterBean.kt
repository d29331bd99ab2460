/*
 * Holds filter criteria as nullable mutable fields, and each is… method reports whether one
 * criterion has a usable value. The checks read only fields and are independent, so they can be
 * called in any order.
 */
package com.garrovia.chat.common.net.entity

data class HomeFilterBean(
        var ageEnd: Int? = null,
        var ageStart: Int? = null,
        var assets: String? = null,
        var heightEnd: String? = null,
        var heightStart: String? = null,
        var homeCity: String? = null,
        var homeCityId: Int? = null,
        var homeProvince: String? = null,
        var homeProvinceId: Int? = null,
        var isAvatarVerify: Int? = null,
        var nowCity: String? = null,
        var nowCityId: Int? = null,
        var nowProvince: String? = null,
        var nowProvinceId: Int? = null,
        var purpose: String? = null,
        val userId: String? = null,
) {

    /**
     * Only the exact value 1 counts; null, 0 or any other number gives false.
     */
    fun isVerified(): Boolean {
        if (isAvatarVerify == 1) {
            return true
        }
        return false
    }

    fun isAddress(): Boolean {
        // Null ids count as 0, so both province and city must be positive: province 5 with city
        // null gives false.
        if ((nowProvinceId ?: 0) <= 0) {
            return false
        }
        if ((nowCityId ?: 0) <= 0) {
            return false
        }
        return true
    }

    fun isAge(): Boolean {
        // The two bounds are not compared, so start 30 with end 20 still gives true.
        if ((ageStart ?: 0) <= 0) {
            return false
        }
        if ((ageEnd ?: 0) <= 0) {
            return false
        }
        return true
    }

    fun isAssets(): Boolean {
        if (assets.isNullOrBlank()) {
            return false
        }
        return true
    }

    fun isHeight(): Boolean {
        // Heights are strings, so this only rejects null, empty or whitespace values and does not
        // check that they parse as numbers.
        if (heightStart.isNullOrBlank() || heightEnd.isNullOrBlank()) {
            return false
        }
        return true
    }

    fun isHometown(): Boolean {
        if ((homeProvinceId ?: 0) <= 0) {
            return false
        }
        if ((homeCityId ?: 0) <= 0) {
            return false
        }
        return true
    }

    fun isTarget(): Boolean {
        if (purpose.isNullOrBlank()) {
            return false
        }
        return true
    }
}
