/*
 * Creates a new SixthService each time it is invoked as a function.
 */
package app.factory

import app.service.sixth.SixthService

object ServiceFactory6 : (() -> SixthService) {
    override fun invoke(): SixthService {
        return SixthService()
    }
}
