/*
 * Shows a bottom sheet where the user picks a gift from paged grids, picks a quantity and sends it
 * to the user given by userId. Each entry of tabs becomes a page of the outer pager through
 * TabAdapter, and its GiftPageAdapter reads the matching panelGifts entry. The chosen gift is held
 * both in selectedGift and in the shared selection pair of tab and index, which the grid adapters
 * read when binding. Switching the outer pager calls selectPage, which can move the selection to
 * the first gift of the tab's remembered page. The count strip, the combo popup and the send
 * button all read or write selectedCount, while a balance observer and two recharge buttons fill
 * the header.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.navigationBarColor
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.bindViewWithCallback
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.GiftCountModel
import com.garrovia.chat.common.net.entity.PanelGifts
import com.peltebex.pagergridlayoutmanager.PagerGridLayoutManager
import app.config.UserStore as AppPaths
import app.config.AppResources
import app.ui.binding2.ConstraintRecyclerBinding
import app.ui.binding2.MediaItemBinding
import app.ui.binding2.ViewPagerBinding
import navigator.DotPageNavigator as CircleNavigator
import app.chat.ui2.EmptyPageChangeListener as IndicatorView
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.GiftManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.viewscope.DensityUtils
import app.widget.LastClick
import app.widget.SlideAnimator
import app.widget.TabInfo

/**
 * page and type are passed on to BuyDiamondListDialog and GiftManager.sendGift unchanged.
 */
class GiftDialog(
    context: Context,
    val panelGifts: List<PanelGifts>,
    val userId: String,
    var page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
    var type: String = BuyDiamondDialogType.GIFT.type
) : BaseBottomPopupView(context) {

    companion object {
        /**
         * Builds and shows the dialog in one call. Because autoDestroy and isDestroyOnDismiss are
         * both false, the returned popup view is not destroyed on dismiss, so a caller holding it
         * can show it again without rebuilding the grids.
         */
        fun show(
            context: Context,
            panelGifts: List<PanelGifts>,
            userId: String,
            onDismiss: ((didSelectItem: Boolean, offsetX: Float) -> Unit)? = null,
            page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
            type: String = BuyDiamondDialogType.GIFT.type
        ): BasePopupView {
            return XPopup.Builder(context)
                .autoDestroy(false)
                .enableDrag(true)
                .navigationBarColor(navigationBarColor())
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(false)
                .setSlideListener(SlideAnimator(onDismiss))
                .asCustom(GiftDialog(context, panelGifts, userId, page, type))
                .show()
        }
    }

    /**
     * Bound in onCreate; as a lateinit it throws if touched before that.
     */
    internal lateinit var binding: ViewPagerBinding

    /**
     * Stays null until updateSelectedGift finds a gift; send and combo do nothing while it is
     * null.
     */
    private var selectedGift: Gift? = null
    internal var selectedIndex = 0
    internal val tabs = mutableListOf<TabInfo>()

    /**
     * One GiftPageAdapter per tab index, reused across TabAdapter rebinds so the notifications in
     * selectGiftItem reach the adapter attached to the grid.
     */
    internal val gridAdapters = mutableMapOf<Int, GiftPageAdapter>()
    /**
     * Tab index and in-tab gift index of the highlighted item; starts at 0 and 0 to match the
     * default gift chosen in onCreate.
     */
    internal var selection = LastClick(0, 0)
    /**
     * Quantity sent by onSendClicked; updateSelectedGift resets it to 1 for gifts without combo.
     */
    internal var selectedCount = 1
    /**
     * Taken from the first panel only, so every tab shares the same quantity choices.
     */
    internal var countOptions = emptyList<Int>()

    /**
     * panelGifts and its first numOptions must both be non-empty, since both are indexed at 0 here
     * and would throw otherwise. The pager adapter is set and the default gift chosen before any
     * listener is wired.
     */
    override fun onCreate() {
        countOptions = panelGifts[0].numOptions
        binding = ViewPagerBinding.bind(popupImplView)

        binding.pager.adapter = TabAdapter()
        // 初始化默认选择的礼物
        updateSelectedGift(isClick = true)

        binding.titleText.setOnClickListener { onGoldRechargeClicked(it) }
        binding.actionButton.setOnClickListener { onDiamondRechargeClicked(it) }

        // 提取资源对象
        val comboIdle = ContextCompat.getDrawable(context, AppResources.DrawableRes.comboIdleIcon)
        val comboActive = ContextCompat.getDrawable(context, AppResources.DrawableRes.comboActiveIcon)

        binding.countText.setOnClickListener { onComboClicked(comboActive, comboIdle, it) }
        binding.rightButton.setOnClickListener { onSendClicked(it) }

        tabs += TabInfo("礼物")
        // tabs holds only the entry added on the line above, so this loop runs once, for panel 0.
        // The page count rounds up with a floor of one: 17 gifts give 16/8+1 = 3, 8 gifts give
        // 7/8+1 = 1, and an empty list gives -1/8+1 = 1 because Kotlin integer division truncates
        // toward zero.
        tabs.forEachIndexed { index, _ ->
            // 计算页数 (每页 8 个礼物)
            val PAGE_SIZE = 8
            val pageCount = (panelGifts[index].gifts.size - 1) / PAGE_SIZE + 1
            tabs[index].count = pageCount
        }

        // 圆形页码指示器
        val circleNavigator = CircleNavigator(context).apply {
            setFollowTouch(false)
            setCircleCount(2) // 初始显示 2 个点
            setSelectColor(DensityUtils.color(context, AppResources.ColorRes.indicatorSelected))
            setUnSelectColor(DensityUtils.color(context, AppResources.ColorRes.indicatorUnselected))
            setCircleSpacing(DensityUtils.dpToPx(context, 8f))
        }

        // 绑定指示器到 MagicIndicator
        binding.tabIndicator.setNavigator(circleNavigator)
        // On each pager position, the dots are resized to that tab's stored page count and moved
        // to its remembered page. selectPage then re-applies that page, which may move the
        // selection to the page's first gift.
        binding.pageIndicator.bindViewWithCallback(binding.pager) { position ->
            // 计算当前页应该显示的点数
            val gift = tabs[position]
            val selectedIndex = gift.page
            circleNavigator.setCircleCount(gift.count) // 设置总点数
            circleNavigator.onPageSelected(selectedIndex)
            circleNavigator.notifyDataSetChanged()

            selectPage(position, selectedIndex)
        }

        // Keeps the header balance in step with GiftManager's cash events, passing this dialog as
        // the observer's owner.
        GiftManager.getInstance().cashChangeEvent.observeSticky(this) {
            onBalanceChanged(it)
        }
        // 初始化 MagicIndicator
        this.initTabNavigator()

        //用于绑定选择礼物数量
        val giftCountList = countOptions
            .mapIndexed { index, count ->
                GiftCountModel().apply {
                    this.count = count
                    this.index = index
                    this.select = index == 0
                }
            }
            .toMutableList()

        // Replaces the 1 set by updateSelectedGift above, so the quantity sent starts at the
        // preselected first option.
        selectedCount = countOptions[0]
        // Horizontal strip of quantity choices. Taps on count_item go to GiftCountClickHandler,
        // which receives this dialog and the same model list.
        binding.list.linear(RecyclerView.HORIZONTAL).setup {
            addType<GiftCountModel>(AppResources.LayoutRes.itemGiftCount)
            onBind(GiftCountBinder)
            onPayload(GiftCountPayloadBinder)

            //切换礼物数量
            onClick(AppResources.IdRes.count_item, GiftCountClickHandler(this@GiftDialog, giftCountList))
        }.models = giftCountList
    }

    /**
     * Outer pager adapter with one page per tab, each page holding a RecyclerView with its own
     * grid layout.
     */
    inner class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

        inner class TabViewHolder(vb: ConstraintRecyclerBinding) :
            RecyclerView.ViewHolder(vb.root) {
            val recyclerView: RecyclerView = vb.recyclerView
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TabViewHolder = TabViewHolder(
            ConstraintRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /**
         * Each bind builds a new PagerGridLayoutManager with arguments 2 and 4, whose product
         * matches the eight gifts per page that pageCount and selectPage assume. GiftPagerListener
         * receives the tab index. The grid adapter is taken from gridAdapters when one exists, so
         * selection notifications keep reaching the adapter shown.
         */
        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val adapterPosition = holder.bindingAdapterPosition
            val layoutManager = PagerGridLayoutManager(2, 4)
            val mPagerListener = GiftPagerListener(this@GiftDialog, adapterPosition)
            layoutManager.setPagerChangedListener(mPagerListener)
            layoutManager.setMaxScrollOnFlingDuration(100)
            holder.recyclerView.layoutManager = layoutManager
            // 使用 Map 缓存 GiftPageAdapter
            val cachedAdapter = gridAdapters[adapterPosition] ?: GiftPageAdapter(adapterPosition).also {
                gridAdapters[adapterPosition] = it
            }
            holder.recyclerView.adapter = cachedAdapter
        }

        override fun getItemCount() = tabs.size
    }

    /**
     * Records page as the tab's current grid page. Unless the selection already sits on that
     * page's first gift, it selects that gift on the next animation frame rather than inside this
     * call. Example: page 2 gives index 16, and if the selection is already tab 0, index 16,
     * nothing is posted.
     */
    fun selectPage(
        positionTab: Int,
        page: Int
    ) {
        binding.tabIndicator.onPageSelected(page)
        tabs[positionTab].page = page
        val newPosition = page * 8
        if (positionTab != selection.parentPosition || newPosition != selection.clickPosition) {
            postOnAnimation { scrollToGiftPage(positionTab, newPosition) }
        }
    }

    /**
     * 更新选择当前礼物信息。礼物不支持连击或 isClick 为 true 时重置礼物数量
     * @param positionTab tab的index
     */
    fun updateSelectedGift(positionTab: Int = 0, positionChild: Int = 0, isClick: Boolean = false) {
        // runCatching swallows an out-of-range tab or gift index, for example when panel 0 has no
        // gifts. The assignment then never happens, so selectedGift and the count keep their old
        // values.
        runCatching {
            selectedGift = panelGifts[positionTab].gifts[positionChild]
            // A combo gift picked by tapping, where isClick is false, keeps the quantity chosen
            // earlier.
            if (selectedGift?.allowCombo != 1 || isClick) {
                selectedCount = 1
                binding.countText.text = "×$selectedCount"
            }
        }
    }

    /**
     * 选择礼物条目
     */
    fun selectGiftItem(positionTab: Int, positionChild: Int) {
        // The old item is un-highlighted using the previous selection before that selection is
        // overwritten below. The true or false payload reaches the three-argument
        // onBindViewHolder, which only flips isSelected instead of reloading images. If no adapter
        // is cached for a tab, the ?. skips it.
        gridAdapters[selection.parentPosition]?.notifyItemChanged(selection.clickPosition, false)
        gridAdapters[positionTab]?.notifyItemChanged(positionChild, true)
        updateSelectedGift(positionTab, positionChild, false)
        selection.parentPosition = positionTab
        selection.clickPosition = positionChild
    }

    /**
     * Grid adapter for one tab; parentAdapterPosition fixes which panelGifts entry it reads.
     */
    inner class GiftPageAdapter(
        private val parentAdapterPosition: Int // 绑定从属的tabPosition
    ) :
        RecyclerView.Adapter<GiftPageAdapter.GiftViewHolder>() {
        inner class GiftViewHolder(val vb: MediaItemBinding) :
            RecyclerView.ViewHolder(vb.root) {}

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GiftViewHolder =
            GiftViewHolder(
                MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        /**
         * Full bind: the highlight is derived from the shared selection, so a recycled view shows
         * the right state. The click listener captures the position as it is at bind time.
         */
        override fun onBindViewHolder(
            holder: GiftViewHolder,
            i: Int
        ) {
            val gift = panelGifts[parentAdapterPosition].gifts[i]
            val adapterPositionChild = holder.bindingAdapterPosition

            // 处理 isSelected 状态
            holder.itemView.isSelected =
                selection.parentPosition == parentAdapterPosition && selection.clickPosition == adapterPositionChild

            holder.vb.icon.loadImage(gift.icon)
            holder.vb.description.text = gift.price.toString()
            holder.vb.subtitle.text = gift.name
            holder.vb.badge.loadImage(gift.badgeDot)

            // 设置点击事件
            holder.itemView.setOnClickListener {
                onItemClicked(
                    position = adapterPositionChild,
                    it
                )
            }
        }

        override fun getItemCount() = panelGifts[parentAdapterPosition].gifts.size

        /**
         * A non-empty payload is the Boolean sent by selectGiftItem and only toggles isSelected;
         * with no payload the full bind runs.
         */
        override fun onBindViewHolder(
            holder: GiftViewHolder,
            i: Int,
            payloads: List<Any>
        ) {
            when {
                payloads.isNotEmpty() -> holder.itemView.isSelected = payloads[0] as Boolean
                else -> onBindViewHolder(holder, i)
            }
        }

        /**
         * Tapping the gift that is already selected does nothing, which avoids a redundant rebind
         * and, for gifts without combo, a reset of the quantity.
         */
        private fun onItemClicked(
            position: Int,
            ignored: View
        ) {
            if (parentAdapterPosition != selection.parentPosition ||
                position != selection.clickPosition
            ) {
                selectGiftItem(parentAdapterPosition, position)
            }
        }
    }

    /**
     * Title strip for the tabs, attached to pageIndicator. Tapping a title switches the outer
     * pager, which fires the pager callback set up in onCreate. Both colors come from the same
     * resource, so titles look the same whether selected or not.
     */
    fun initTabNavigator() {
        // 礼物分类标题导航
        val selectedColor = ContextCompat.getColor(context, AppResources.ColorRes.tabText)
        val unselectedColor = ContextCompat.getColor(context, AppResources.ColorRes.tabText)

        val commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabs.size

                override fun getTitleView(
                    ctx: Context,
                    index: Int
                ): IPagerTitleView {
                    val titleView = GiftTabTextView(ctx, this@GiftDialog)

                    titleView.setPadding(
                        DensityUtils.dp(8),
                        titleView.paddingTop,
                        DensityUtils.dp(12),
                        titleView.paddingBottom
                    )
                    titleView.text = tabs[index].title
                    titleView.setNormalColor(unselectedColor)
                    titleView.setSelectedColor(selectedColor)
                    titleView.setOnClickListener { binding.pager.currentItem = index }
                    return titleView
                }
                override fun getIndicator(ctx: Context): IPagerIndicator {
                    return IndicatorView()
                }
            }
        }
        binding.pageIndicator.setNavigator(commonNavigator)
    }

    /**
     * Layout the popup base inflates into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialogGift

    //region 控制底部顶部点击事件
    private fun onBalanceChanged(it: BalanceBean) {
        binding.titleText.text = it.diamond
        binding.subtitleText.text = it.amount
    }

    /**
     * Asks CommonConfigManager for the recharge mode. A nativePay of 1 opens the in-app diamond
     * list with this dialog's page and type, and any other value opens the recharge web page. The
     * diamond button below takes the same path.
     */
    private fun onGoldRechargeClicked(it: View) {
        CommonConfigManager.fetchRechargeType {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(page = page, type = type)
            } else {
                AppNavigator.openWebPage(AppPaths.getRechargeUrl())
            }
        }
    }

    private fun onDiamondRechargeClicked(it: View) {
        CommonConfigManager.fetchRechargeType {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(page = page, type = type)
            } else {
                AppNavigator.openWebPage(AppPaths.getRechargeUrl())
            }
        }
    }

    /**
     * Only gifts whose allowCombo is 1 open the quantity popup; for others the tap does nothing.
     * The popup sits above the count text and swaps its end icon to the active drawable while
     * open, then back on dismiss. It reports a chosen index into countOptions, which becomes
     * selectedCount.
     */
    private fun onComboClicked(
        comboActive: Drawable?,
        comboIdle: Drawable?,
        it: View
    ) {
        // 检查礼物是否支持 Combo
        if (selectedGift?.allowCombo == 1) {
            XPopup.Builder(context)
                .atView(it)
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .enableDrag(true)
                .setPopupCallback(
                    object : SimpleCallback() {
                        override fun onCreated(popupView: BasePopupView?) {
                            binding.countText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                comboActive,
                                null
                            )
                        }
                        override fun onDismiss(popupView: BasePopupView?) {
                            binding.countText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                comboIdle,
                                null
                            )
                        }
                    }
                )
                .isDestroyOnDismiss(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(
                    GiftCountDialog(context, countOptions) {
                        selectedCount = countOptions[it]
                        // 更新选中礼物数量
                        binding.countText.text = "×$selectedCount"
                    }
                )
                .show()
        }
    }

    /**
     * Does nothing with no gift selected; otherwise sends selectedCount of that gift to userId
     * along with page and type.
     */
    private fun onSendClicked(it: View) {
        selectedGift?.let {
            GiftManager.getInstance().sendGift(
                context,
                userId,
                selectedGift!!,
                selectedCount,
                page = page,
                type = type
            )
        }
    }

    /**
     * Delegates to selectGiftItem; selectPage's posted action calls it.
     */
    private fun scrollToGiftPage(
        positionTab: Int,
        positionChild: Int
    ) {
        selectGiftItem(positionTab, positionChild)
    }
    //endregion
}
