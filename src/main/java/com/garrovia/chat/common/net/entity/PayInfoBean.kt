/*
 * Carries payment parameters as strings; the later fields have defaults, so callers may leave them
 * out.
 */
package com.garrovia.chat.common.net.entity

data class PayInfoBean(
    val sn: String,//支付编号
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String, val timestamp: String, val sign: String, val wxpackage: String, val order: String,
    val payState: Int = 0,
    val useLLP: Int = 0,
    val userName: String?=null,
    val path: String?=null,
    val payChannel:Int = 1,
    val payUrl:String ?=null
){
    /**
     * Only a payState of 1 counts as success; the default 0 and any other value return false.
     */
    fun isPaySuccess():Boolean{
        return payState == 1
    }
}
