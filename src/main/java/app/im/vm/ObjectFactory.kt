/*
 * A factory function object that returns a new ImRepository on every call.
 */
package app.im.vm

import chat.im.repository.ImRepository

object ObjectFactory : () -> ImRepository {
    override fun invoke(): ImRepository {
        return ImRepository()
    }
}
