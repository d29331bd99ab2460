/*
 * Remark text for a target uid; isCancelRemark is JVM-transient, defaulting to false.
 */
package com.garrovia.chat.common.net.entity

data class Remark(val targetUid: String, var remark: String,
                  @Transient var isCancelRemark:Boolean=false)
