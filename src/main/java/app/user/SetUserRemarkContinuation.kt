/*
 * Suspend callable that sends the held remark through the user repository and returns its string
 * map.
 */
package app.user

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.Remark

class SetUserRemarkContinuation(
    private val remark: Remark
) : suspend () -> Map<String, String> {

    override suspend fun invoke(): Map<String, String> {
        return ServiceLocator.getUserRepository().setUserRemark(remark)
    }
}
