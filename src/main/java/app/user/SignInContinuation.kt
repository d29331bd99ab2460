/*
 * Suspend callable that runs sign-in through the gift repository and yields the SignSuccess result
 * or null.
 */
package app.user

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.SignSuccess

class SignInContinuation : suspend () -> SignSuccess? {
    override suspend fun invoke(): SignSuccess? {
        return ServiceLocator.getGiftRepository().executeSignIn()
    }
}
