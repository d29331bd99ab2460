/*
 * Mutable holder for the API, socket and H5 base addresses.
 */
package com.garrovia.chat.common.net.entity

data class HttpDomainBean(var apiUrl: String = "", var socketUrl: String = "", var h5Url: String = "")
