/*
 * Suspend function object that posts the stored request through getHotBless on the call repository
 * and returns the HotBlessData it yields.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.HotBlessData

/** HotBless 提交 API。 */
class HotBlessPost(
    private val param: BaseRequest
) : suspend () -> HotBlessData {
    override suspend fun invoke(): HotBlessData {
        return ServiceLocator.getCallRepository().getHotBless(param)
    }
}
