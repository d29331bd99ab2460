/*
 * Records whether the Ali UI checkbox was ticked on click.
 */
package com.garrovia.chat.common.net.entity

data class AliUiClickBean(
    /**
     * 是否被勾选
     */
    val isChecked: Boolean
)
