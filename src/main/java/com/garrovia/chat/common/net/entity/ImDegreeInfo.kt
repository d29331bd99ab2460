package com.garrovia.chat.common.net.entity

/**
 * All fields default to an empty string, never null.
 */
class ImDegreeInfo  {
    var targetId = "" //对方id
    var degree = "" //对方id亲密度
    var degreeTip = "" //亲密值 等级Tip
    var degreeIcon = "" //亲密度 等级Icon
    var degreeImInput = ""  //IM建议输入框
    var degreeLevel = "" // 亲密度等级

}
