/*
 * Holds one purchasable product, turns its integer 0/1 flags into booleans, and orders products by
 * num.
 */
package com.garrovia.chat.common.net.entity

data class GoodsBean(
    val id: Int = 0,
    val price: String = "",
    val no: String = "",
    val tag: String = "",
    val canExchange: Int = 0,
    val num: Int = 0,
    val awardDiamond: Int = 0,
    val tagIcon: String = "",
    val default: Int = 0,
    val bottomTip: String?
) : Comparable<GoodsBean> {

    /**
     * Only a default of exactly 1 marks the product as preselected.
     */
    fun isSelected() = default == 1

    fun canExchange(): Boolean {
        return canExchange == 1
    }

    /**
     * Ordering compares num alone, so two products with equal num compare as 0 whatever their
     * price or id.
     */
    override fun compareTo(other: GoodsBean): Int {
        return num.compareTo(other.num)
    }
}
