package com.garrovia.chat.home.ui.home.view

class TabSelectHandler(private val fragment: MineFragment) : (Int) -> Unit {
    /**
     * Stores the tab on the fragment before notifying the view model.
     */
    override fun invoke(index: Int) {
        fragment.selectedTab = index
        fragment.viewModel.selectTab(index)
    }
}
