/*
 * Supplies a fresh, default-constructed CommonConfigViewModel each time it is invoked.
 */
package app.user

internal object EmptyInfoFactory : Function0<CommonConfigManager.CommonConfigViewModel> {
    override fun invoke(): CommonConfigManager.CommonConfigViewModel {
        return CommonConfigManager.CommonConfigViewModel()
    }
}
