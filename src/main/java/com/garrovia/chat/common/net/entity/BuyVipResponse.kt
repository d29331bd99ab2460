package com.garrovia.chat.common.net.entity

/**
 * All four fields are nullable, so callers must handle an absent info or list.
 */
data class BuyVipResponse(
    val info: InfoBean?,
    val price: List<PriceBean>?,
    val privilege: List<PrivilegeBean>?,
    val platforms: List<PlatFormBean>?
)
