/*
 * Creates a new SeventhService each time it is invoked as a function.
 */
package app.factory

import app.service.seventh.SeventhService

object ServiceFactory7 : (() -> SeventhService) {
    override fun invoke(): SeventhService {
        return SeventhService()
    }
}
