/*
 * Open generic wrapper whose one mutable data property holds a payload of type T.
 */
package com.garrovia.chat.common.net.entity

open class DataBean<T>(var data: T)
