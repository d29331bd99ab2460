/*
 * Holds amount and diamond balances as strings, both non-null and read-only.
 */
package com.garrovia.chat.common.net.entity

data class BalanceBean(
  val amount: String,
  val diamond: String,
)
