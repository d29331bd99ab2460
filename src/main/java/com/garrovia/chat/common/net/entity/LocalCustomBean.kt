/*
 * Holder for one optional incoming message bean, null until assigned.
 */
package com.garrovia.chat.common.net.entity

class LocalCustomBean {

    var msgIncomeBean:MessageIncomeBean? = null
}
