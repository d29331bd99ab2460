/*
 * Creates a new SecondService each time it is invoked as a function.
 */
package app.factory

import app.service.second.SecondService

object ServiceFactory2 : (() -> SecondService) {
    override fun invoke(): SecondService {
        return SecondService()
    }
}
