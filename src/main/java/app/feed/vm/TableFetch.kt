/*
 * Parameterless suspend function object; each invocation calls getEntertainTable afresh and does
 * not cache the returned EntertainTable.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.EntertainTable

/** EntertainTable API 拉取。 */
class TableFetch : suspend () -> EntertainTable {
    override suspend fun invoke(): EntertainTable {
        return ServiceLocator.getCallRepository().getEntertainTable()
    }
}
