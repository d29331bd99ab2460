package com.garrovia.chat.home.ui.home.view

/**
 * Asks the fragment's view model to reload its my-info data.
 */
class RefreshAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchMyInfo()
    }
}
