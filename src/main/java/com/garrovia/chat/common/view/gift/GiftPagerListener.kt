/*
 * Forwards page changes in one gift tab's pager grid to the dialog, tagged with the tab index this
 * listener was built for, and ignores changes in page count.
 */
package com.garrovia.chat.common.view.gift

import com.peltebex.pagergridlayoutmanager.PagerGridLayoutManager

class GiftPagerListener(
    private val dialog: GiftDialog,
    private val tabIndex: Int
) : PagerGridLayoutManager.PagerChangedListener {

    override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
        // -1 means there was no previous page yet
        if (prePagerIndex != -1) {
            dialog.selectPage(tabIndex, currentPagerIndex)
        }
    }

    override fun onPagerCountChanged(pagerCount: Int) {}
}
