/*
 * Carries an integer flag; isSettingsHometown is true only when isShowHometownDialog equals 1.
 */
package com.garrovia.chat.common.net.entity

data class CityInfoBean(
    val isShowHometownDialog: Int,
) {
    val isSettingsHometown: Boolean
        get() = isShowHometownDialog == 1
}
