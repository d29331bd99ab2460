/*
 * Holds app update details; isForce accepts only updateType 2, while isUpdate accepts 1 or 2.
 */
package com.garrovia.chat.common.net.entity

/**
 * 版本更新信息
 */

data class VersionBean(val info: String, val updateType: Int, val url: String, val title: String,
                       val version: String, val versionCode: Int) {
    fun isForce(): Boolean {
        return updateType == 2
    }

    fun isUpdate(): Boolean {
        return updateType == 1 || updateType == 2
    }
}
