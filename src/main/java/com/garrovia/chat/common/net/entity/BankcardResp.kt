/*
 * Holds a nullable display position string and a nullable countdown integer.
 */
package com.garrovia.chat.common.net.entity

data class BankcardResp(
        val showPosition:String?,
        val countDown:Int?,
)
