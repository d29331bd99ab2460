/*
 * Creates a new ThirdService each time it is invoked as a function.
 */
package app.factory

import app.service.third.ThirdService

object ServiceFactory3 : (() -> ThirdService) {
    override fun invoke(): ThirdService {
        return ThirdService()
    }
}
