/*
 * Page result that adds a nullable banner and a banner list, which defaults to empty.
 */
package com.garrovia.chat.common.net.entity

data class HomePageBean<T>(val banner: String?, val bannerList: List<BannerBean> = emptyList()) : PageBean<T>()
