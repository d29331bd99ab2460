package com.garrovia.chat.common.net.entity

// a primary constructor: Moshi's Kotlin adapter reads only classes that have one
open class PageBean<T>(lastId: Int? = null) : ListBean<T>(){
    /**
     * Null lastId means no cursor was given, as with the no-argument constructor.
     */
    var lastId:Int?=lastId
}
