/*
 * Singleton factory function that returns a new GiftRepository on each invoke call.
 */
package app.user

object RepositoryInitializer : () -> GiftRepository {
    override fun invoke(): GiftRepository {
        return GiftRepository()
    }
}
