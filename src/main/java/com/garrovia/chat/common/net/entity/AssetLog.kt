package com.garrovia.chat.common.net.entity

/**
 * @param accountType  1：金币  2：钻石
 * @param detail       描述文案
 * @param time         时间
 * @param title        标题
 * @param withdrawStatus   提现状态，默认 -1
 * @param withdrawStatusContent  提现 结果内容
 */
data class AssetLog(
  val accountType: Int,
  val amount: String,
  val assetLogId: Int,
  val diamondNewNum: String,
  val newAmount: String,
  val time: String,
  val title: String,
  val hiddenRightInfo: Int,
  val incomeVirtualDiamondNum: Int,
  val detail: String,
  var withdrawStatus: Int? = -1,
  var withdrawStatusContent: String?,
  ) {
  /**
   * Only accountType 1 maps to 金币; 2 and any other value, including unknown codes, fall through to
   * 钻石.
   */
  val accountTypeName: String
  get() {
    return if (accountType == 1) {
      "金币"
    } else {
      "钻石"
    }
  }

}
