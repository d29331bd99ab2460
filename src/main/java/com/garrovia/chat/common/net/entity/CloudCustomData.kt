/*
 * Bundles client, OS version, client id and sender decoration with optional tokens; setYidunToken
 * passes this object and a coroutine scope to WatchManUtil.setImYidunToken.
 */
package com.garrovia.chat.common.net.entity

import app.util.WatchManUtil
import kotlinx.coroutines.CoroutineScope

data class CloudCustomData(
    val client: Int = 1,
    val osv:String,
    val isInnerChatDailyExpression:Int,
    val clientId:String,
    val senderDecoration: SendDecoration,
    var yidun_token: String? = null,
    var degreeIcon: String = "",
    var token:String? = null
){

    suspend fun setYidunToken(activityLifecycle: CoroutineScope){
        WatchManUtil.setImYidunToken(activityLifecycle, this)
    }
}
