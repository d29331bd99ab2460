/*
 * Holds sex and age as integers and a hometown that may be null.
 */
package com.garrovia.chat.common.net.entity

data class QuitInfoResponse(val sex:Int , val age:Int , val hometown:String?)
