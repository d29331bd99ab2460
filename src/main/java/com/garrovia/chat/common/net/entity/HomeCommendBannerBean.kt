/*
 * Makes a list of banners usable wherever a HomeListBean is expected.
 */
package com.garrovia.chat.common.net.entity

data class HomeCommendBannerBean(val banner: List<BannerBean>) : HomeListBean()
