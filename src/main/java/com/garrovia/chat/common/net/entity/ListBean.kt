/*
 * Generic holder for a list that can be replaced after construction.
 */
package com.garrovia.chat.common.net.entity

/**
 * Defaults to an empty list when no argument is given.
 */
open class ListBean<T>(list: List<T> = emptyList()) {
    private var items: List<T> = list
    var list: List<T>
        get() = items
        set(value) {
            // Stores the reference only, without copying the list.
            items = value
        }
}
