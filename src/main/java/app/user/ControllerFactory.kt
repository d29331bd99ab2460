/*
 * Stateless factory; each invocation builds and returns a new UserRepository.
 */
package app.user

object ControllerFactory : Function0<UserRepository> {
    override fun invoke(): UserRepository {
        return UserRepository()
    }
}
