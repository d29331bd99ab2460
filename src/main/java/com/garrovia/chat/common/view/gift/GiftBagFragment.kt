/*
 * Shows the user's gift bag as a paged grid of 2 rows by 4 columns with a dot indicator, and sends
 * the chosen gift to the uid given to newInstance. initView builds the grid, indicator and click
 * handlers. initData then loads the bag through GiftManager into panelGifts, which the inner
 * adapter reads for its count and for each cell. selectedIndex and selectedGift are shared by the
 * adapter's tap handling and sendGift: a first tap on a cell selects it, and a tap on the selected
 * cell opens its explain dialog. Balance changes from GiftManager's cashChangeEvent are written
 * into the two header texts.
 */
package com.garrovia.chat.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.IndicatorListBinding
import app.ui.binding2.MediaItemBinding
import app.viewscope.DensityUtils
import app.config.AppResources
import app.user.CommonConfigManager
import app.user.GiftManager
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.PanelGifts
import com.peltebex.pagergridlayoutmanager.PagerGridLayoutManager

import navigator.DotPageNavigator

class GiftBagFragment : BaseFragment<IndicatorListBinding>() {
    var panelGifts: PanelGifts? = null
    /**
     * selectedIndex starts at 0, so the first cell is drawn selected before any tap, while
     * selectedGift stays null until a tap sets it.
     */
    private var selectedIndex = 0
    private var selectedGift: Gift? = null
    private var indicator: DotPageNavigator? = null
    private var adapter: GiftAdapter = GiftAdapter()
    /**
     * Nothing in this class changes count, so every send passes a quantity of 1.
     */
    private var count = 1
    private var uid = ""

    companion object {
        @JvmStatic
        fun newInstance(uid: String): GiftBagFragment {
            val fragment = GiftBagFragment()
            val bundle = Bundle()
            bundle.putString("UID", uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // A missing UID argument leaves uid as an empty string rather than null.
        uid = arguments?.getString("UID", "") ?: ""
        bindClicks()
        observeBalance()
        val pager = PagerGridLayoutManager(2, 4)
        pager.k0(object : PagerGridLayoutManager.e_2 {
            override fun a(previousPage: Int, currentPage: Int) {
                // The indicator is moved only when previousPage is not -1.
                if (previousPage != -1) {
                    binding.tabIndicator.navigator.onPageSelected(currentPage)
                }
            }

            override fun b(i: Int) {
            }

        })
        pager.i0(100)
        binding.list.layoutManager = pager;
        adapter = GiftAdapter()
        binding.list.adapter = adapter
        indicator = DotPageNavigator(context)
        indicator?.setFollowTouch(false)
        // one page holds 8 gifts (2 rows x 4 columns)
        indicator?.setCircleCount(((panelGifts?.gifts?.size ?: 1) - 1) / 8 + 1)
        indicator?.run {
            selectColor = DensityUtils.getColor(context, AppResources.Colors.selectColor)
            unSelectColor = DensityUtils.getColor(context, AppResources.Colors.unselectColor)
            circleSpacing = DensityUtils.dp2px(context, 8f)
        }
        binding.tabIndicator.navigator = indicator
    }

    fun bindClicks() {
        binding.secondaryButton.setOnClickListener { view ->
            sendGift(view)
        }
        binding.subtitleText.setOnClickListener { view ->
            onRechargeClick(view)
        }
    }

    /**
     * Redraws only the selection state of the old and new cells by sending a Boolean payload
     * instead of rebinding them. It also records the gift as selectedGift.
     */
    fun updateSelection(index: Int) {
        adapter.notifyItemChanged(selectedIndex, false)
        adapter.notifyItemChanged(index, true)
        selectedIndex = index
        selectedGift = panelGifts?.gifts?.get(index)
    }

    fun onGiftClick(index: Int) {
        val item = panelGifts?.gifts?.get(index)
        selectedGift = item
        if (item != null) {
            GiftBagPropExplainDialog.show(requireContext(), item)
        }
        selectedIndex = index
    }

    /**
     * Nothing is sent until a gift has been selected through updateSelection or opened through
     * onGiftClick, which are where selectedGift is set.
     */
    private fun sendGift(view: View?) {
        selectedGift?.let {
            GiftManager.instance.sendGift(requireContext(), uid, it, count)
        }
    }

    private fun onRechargeClick(view: View) {
        CommonConfigManager.fetchRechargeType(RechargeHandler.INSTANCE)
    }

    private fun updateBalance(event: BalanceBean) {
        // subtitleText shows the diamond value and is also the recharge tap target set in
        // bindClicks.
        binding.subtitleText.text = event.diamond
        binding.titleText.text = event.amount
    }

    fun observeBalance() {
        GiftManager.instance.cashChangeEvent.observeSticky(this) {
            updateBalance(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IndicatorListBinding {
        return IndicatorListBinding.inflate(inflater)
    }

    override fun initListener() {
    }

    override fun initData() {
        GiftManager.instance.loadGiftBag {
            // Integer division gives 17 gifts (16 / 8 + 1) 3 dots. An empty bag gives 1 dot,
            // because -1 / 8 truncates to 0, and the tabIndicator is then hidden below.
            indicator?.setCircleCount((it.gifts.count() - 1) / 8 + 1)
            indicator?.notifyDataSetChanged()
            // panelGifts must be assigned before notifyDataSetChanged, because getItemCount and
            // onBindViewHolder read it during the rebind.
            panelGifts = it
            adapter.notifyDataSetChanged()
            // The indicator and toolbarLayout are never visible together: the toolbar shows only
            // for an empty bag.
            binding.tabIndicator.visibility = if (it.gifts.isNotEmpty()) View.VISIBLE else View.GONE
            binding.toolbarLayout.visibility = if (it.gifts.isEmpty()) View.VISIBLE else View.GONE
        }
    }
    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

        private fun onItemClick(i: Int, it: View) {
            // Tapping the cell that is already selected opens its explain dialog, and tapping any
            // other cell only moves the selection. onGiftClick sets selectedIndex to i, so the
            // second check is false once the first has run.
            if (i == selectedIndex) {
                onGiftClick(i)
            }
            if (i != selectedIndex) {
                updateSelection(i)
            }
        }

        override fun onBindViewHolder(holder: GiftViewHolder, i: Int) {
            val gift = panelGifts?.gifts?.get(i)
            holder.itemView.isSelected = selectedIndex == i
            holder.vb.icon.loadImage(gift?.icon)
            holder.vb.title.text = gift?.num.toString()
            holder.vb.title.visibility = View.VISIBLE
            holder.vb.cover.visibility = View.GONE
            holder.vb.subtitle.text = gift?.name
            holder.vb.badge.loadImage(gift?.badgeDot)
            holder.itemView.setOnClickListener {
                onItemClick(i, it)
            }
        }

        /**
         * The payloads come from updateSelection's notifyItemChanged calls. Only the first payload
         * is used, and it sets the selected state without reloading the images or text; an empty
         * list falls back to a full bind.
         */
        override fun onBindViewHolder(holder: GiftViewHolder, i: Int, payloads: MutableList<Any>) {
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads[0] as Boolean
            } else {
                onBindViewHolder(holder, i)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding)
        }

        /**
         * This returns zero items until initData has set panelGifts.
         */
        override fun getItemCount(): Int = panelGifts?.gifts?.size ?: 0
        inner class GiftViewHolder(val vb: MediaItemBinding):
            RecyclerView.ViewHolder(vb.root)
    }
}
