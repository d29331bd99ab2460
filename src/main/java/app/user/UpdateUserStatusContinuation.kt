/*
 * Suspend callable that switches the online state to the held status through the gift repository.
 */
package app.user

import app.network.ServiceLocator

class UpdateUserStatusContinuation(
    private val status: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return ServiceLocator.getGiftRepository().switchOnlineState(status)
    }
}
