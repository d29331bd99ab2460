/*
 * Creates a new FirstService each time it is invoked as a function.
 */
package app.factory

import app.service.first.FirstService

object ServiceFactory1 : (() -> FirstService) {
    override fun invoke(): FirstService {
        return FirstService()
    }
}
