/*
 * Creates a new FifthService each time it is invoked as a function.
 */
package app.factory

import app.service.fifth.FifthService

object ServiceFactory5 : (() -> FifthService) {
    override fun invoke(): FifthService {
        return FifthService()
    }
}
