package app.user

object EmptyInfoFactory : Function0<CommonConfigManager.CommonConfigViewModel> {
    override fun invoke(): CommonConfigManager.CommonConfigViewModel {
        return CommonConfigManager.CommonConfigViewModel()
    }
}
