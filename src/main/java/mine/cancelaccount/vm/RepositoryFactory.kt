/*
 * Function-object factory that creates a new CancelAccountRepository on each call.
 */
package mine.cancelaccount.vm

import on.CancelAccountRepository

/**
 * 创建 Repository 对象工厂
 */
internal object RepositoryFactory : () -> CancelAccountRepository {
    override fun invoke() = CancelAccountRepository()
}
