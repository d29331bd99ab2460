/*
 * Pairs an integer type code with a display name; both are read-only.
 */
package com.garrovia.chat.common.net.entity

class AssetLogTimeType(val type:Int, val name:String) {

}
