/*
 * Shows a bottom popup with two swipeable pages (the panel gifts and the user's bag), a tab
 * indicator above them, live balance texts and a recharge button. onCreate binds the layout, gives
 * the pager an adapter that builds each page from pageFactories, fills that list and tabTitles in
 * matching order, then hands both to setupTabs. Cash change events refresh the two balance texts.
 * The companion show builds the popup through XPopup and displays it.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding2.TabPagerLayoutBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.navigationBarColor
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.bindMagicIndicator
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.PanelGifts
import app.config.UserStore
import app.config.AppResources
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.GiftManager
import app.widget.SlideAnimator

/**
 * page and type are read only when the recharge button opens the native diamond list.
 */
class NewGiftDialog(context: Context,
                    val panelGifts: PanelGifts,
                    val userId: String,
                    var page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                    var type: String = BuyDiamondDialogType.GIFT.type,
                    var fra: FragmentActivity) : BaseBottomPopupView(context) {
    private lateinit var bd: TabPagerLayoutBinding
    /**
     * Holds builders rather than fragments, so the adapter calls one to make a fresh fragment;
     * index i pairs with tabTitles[i].
     */
    private val pageFactories = mutableListOf<() -> Fragment>()
    private val tabTitles = mutableListOf<String>()
    private var pagerAdapter: FragmentStateAdapter? = null
    override fun onCreate() {
        bd = TabPagerLayoutBinding.bind(popupImplView)
        // getItemCount reads pageFactories live, so the factories added after the adapter is built
        // still count; fra, not the popup, hosts the fragments.
        pagerAdapter = object : FragmentStateAdapter(fra) {
            override fun getItemCount(): Int = pageFactories.size
            override fun createFragment(position: Int): Fragment = pageFactories[position]()
        }
        pageFactories += { GiftFragment.create(panelGifts, userId) }
        pageFactories += { GiftBagFragment.newInstance(userId) }
        // Attached after both factories are added, so the pager sees two pages.
        bd.viewPager.adapter = pagerAdapter

        tabTitles.add("礼物")
        tabTitles.add("背包")
        // bd must be bound and both lists filled first, because bd is lateinit and the indicator
        // reads the lists.
        setupTabs()

        // Each event writes diamond to the first text and amount to the second.
        GiftManager.instance.cashChangeEvent.observeSticky(this) {
            bd.firstText.text = it.diamond
            bd.secondText.text = it.amount
        }

        bd.actionText.setOnClickListener {
            // Decided on every click: nativePay equal to 1 opens the native diamond list; any
            // other value opens the recharge web page.
            CommonConfigManager.fetchRechargeType {
                if (it.nativePay == 1) {
                    // This branch uses the front page and type passed to this dialog.
                    BuyDiamondListDialog.show(
                            page = this@NewGiftDialog.page,
                            type = this@NewGiftDialog.type
                    )
                } else {
                    AppNavigator.openWebPage(UserStore.getRechargeUrl())
                }
            }
        }
    }

    fun setupTabs() {
        // The same pageFactories and tabTitles lists back both the pager and the indicator, so
        // their order must match.
        bd.secondIndicator.bindMagicIndicator(
                fragmentActivity = fra,
                viewPager = bd.viewPager,
                fragmentFactories = pageFactories,
                tabTitles = tabTitles,
                normalColor = AppResources.TabColors.normal,
                selectedColor = AppResources.TabColors.selected,
                normalTextSizeSp = 16f,
                selectedTextSizeSp = 24f,
                onTabSelected = {

                }
        )
    }
    override fun getImplLayoutId(): Int = AppResources.LayoutRes.newGiftDialog
    companion object {
        /**
         * listener goes only to SlideAnimator; the popup is shown right away and returned.
         */
        fun show(context: Context, panelGifts: PanelGifts, userId: String, listener: ((Boolean, Float) -> Unit)? = null, page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage, type: String = BuyDiamondDialogType.GIFT.type, fra: FragmentActivity): BasePopupView {
            return XPopup.Builder(context)
                    .N(false)
                    .a0(true)
                    .navigationBarColor(navigationBarColor())
                    .Z(true)
                    .R(false)
                    .customAnimator(SlideAnimator(listener))
                    .asCustom(NewGiftDialog(context, panelGifts, userId, page, type, fra))
                    .show()
        }
    }
}
