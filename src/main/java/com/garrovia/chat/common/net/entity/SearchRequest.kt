/*
 * Builds a string-keyed map whose single entry stores the keyword under "keyword".
 */
package com.garrovia.chat.common.net.entity

class SearchRequest(val keyword : String) : HashMap<String, Any>() {
    init {
        put("keyword", keyword)
    }
}
