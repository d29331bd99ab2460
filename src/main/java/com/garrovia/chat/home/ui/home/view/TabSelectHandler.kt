package com.garrovia.chat.home.ui.home.view

class TabSelectHandler(private val fragment: MineFragment) : (Int) -> Unit {
    /**
     * Shows and stores the chosen status on the fragment before notifying the view model.
     */
    override fun invoke(index: Int) {
        fragment.showUserStatus(index)
        fragment.viewModel.updateUserStatus(index)
    }
}
