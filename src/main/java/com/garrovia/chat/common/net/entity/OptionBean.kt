/*
 * Pairs an integer id with a name, compared by value.
 */
package com.garrovia.chat.common.net.entity

data class OptionBean(val id:Int,val name:String)
