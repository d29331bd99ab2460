package com.garrovia.chat.common.net.entity

open class PageBean<T> : ListBean<T>{
    /**
     * Null lastId means no cursor was given, as with the no-argument constructor.
     */
    var lastId:Int?=null

    constructor() : super()
    constructor(lastId:Int?):super(){
        this.lastId=lastId
    }
}
