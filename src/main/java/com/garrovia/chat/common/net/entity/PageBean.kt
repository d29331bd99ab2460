package com.garrovia.chat.common.net.entity

open class PageBean<T>(lastId:Int?=null) : ListBean<T>(){
    /**
     * Null lastId means no cursor was given, as with the no-argument constructor.
     */
    var lastId:Int?=lastId
}
