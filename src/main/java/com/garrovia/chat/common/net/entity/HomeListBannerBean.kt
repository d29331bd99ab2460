/*
 * A home list entry that carries only a nullable banner and leaves every inherited field at its
 * default.
 */
package com.garrovia.chat.common.net.entity

data class HomeListBannerBean (
    val banner: String?
) : HomeListBean()
