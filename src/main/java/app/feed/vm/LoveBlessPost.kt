/*
 * Suspend function object that posts the stored request through getLoveBless; it keeps no state
 * beyond that request, so repeated calls resend it.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.LoveBlessData

/** LoveBless 提交 API。 */
class LoveBlessPost(
    private val param: BaseRequest
) : suspend () -> LoveBlessData {
    override suspend fun invoke(): LoveBlessData {
        return ServiceLocator.getCallRepository().getLoveBless(param)
    }
}
