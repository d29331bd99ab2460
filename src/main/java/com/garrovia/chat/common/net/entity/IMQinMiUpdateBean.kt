/*
 * Pairs a target id with its intimacyIcon value, and both are required.
 */
package com.garrovia.chat.common.net.entity

data class IMQinMiUpdateBean (
    var targetId:String,
    var intimacyIcon:String,
)
