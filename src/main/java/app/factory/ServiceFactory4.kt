/*
 * Creates a new FourthService each time it is invoked as a function.
 */
package app.factory

import app.service.fourth.FourthService

object ServiceFactory4 : (() -> FourthService) {
    override fun invoke(): FourthService {
        return FourthService()
    }
}
