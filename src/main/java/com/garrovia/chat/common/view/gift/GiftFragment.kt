/*
 * Shows a panel's gifts as a paged grid with a dot indicator, plus a horizontal row of quantity
 * options, and sends the chosen gift in the chosen quantity to a user id. The factory stores the
 * panel and the user id in the arguments, and initView reads them back before it builds either
 * list. Gift selection lives in selectedIndex and selectedGift. Quantity selection lives in
 * selectedCountIndex and selectedCount. The send action reads selectedGift and selectedCount.
 */
package com.garrovia.chat.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.GiftCountModel
import com.garrovia.chat.common.net.entity.PanelGifts
import app.ui.binding2.ContentRowBinding
import app.ui.binding2.MediaItemBinding
import app.ui.binding2.RecyclerTabLayoutBinding
import app.user.GiftManager
import res.R
import app.viewscope.dp2px
import app.viewscope.getResColor
import navigator.DotPageNavigator
import kotlin.jvm.JvmStatic

/**
 * Argument keys shared by create and initView, so both must use the same constants.
 */
const val GIFTS = "GIFTS"
const val UID = "UID"

class GiftFragment : BaseFragment<RecyclerTabLayoutBinding>() {
  companion object {
    @JvmStatic
    fun create(type: PanelGifts, uid: String) = GiftFragment().apply {
      val args = Bundle()
      args.putParcelable(GIFTS, type)
      args.putString(UID, uid)
      arguments = args
    }
  }

  var gifts: PanelGifts? = null
  private var selectedIndex = 0
  private var selectedGift: Gift? = null
  private var selectedCountIndex = 0
  private var adapter = GiftAdapter()
  private var selectedCount = 1
  /**
   * Stays empty when no UID argument was supplied, and the send call then receives that empty
   * string.
   */
  private var uid = ""

  override fun createBinding(inflater: LayoutInflater, container: android.view.ViewGroup?) =
    RecyclerTabLayoutBinding.inflate(inflater)

  override fun initView() {
    gifts = arguments?.getParcelable(GIFTS)
    uid = arguments?.getString(UID, "") ?: ""
    bindClickListeners()
    setupViews()
    val grid = com.peltebex.pagergridlayoutmanager.PagerGridLayoutManager(2, 4).apply {
      k0(object : com.peltebex.pagergridlayoutmanager.PagerGridLayoutManager.e_2 {
        override fun a(itemCount: Int, index: Int) {
          // An itemCount of -1 skips the indicator update. Any other value moves the dot to index.
          if (itemCount == -1) return
          binding.magicIndicator.navigator.onPageSelected(index)
        }

        override fun b(index: Int) {
        }
      })
      i0(100)
    }
    binding.firstRecyclerView.setLayoutManager(grid)
    adapter = GiftAdapter()
    binding.firstRecyclerView.setAdapter(adapter)
    val navigator = DotPageNavigator(context).apply {
      setFollowTouch(false)
      // one dot per page of 2 x 4 gifts
      setCircleCount(((gifts?.gifts?.size ?: 1) - 1) / 8 + 1)
      setSelectColor(context.getResColor(R.color.indicator_selected))
      setUnSelectColor(context.getResColor(R.color.indicator_unselected))
      setCircleSpacing(context.dp2px(8f))
    }
    binding.magicIndicator.navigator = navigator
    val list = ArrayList<GiftCountModel>()
    // The models keep numOptions order, and index 0 starts selected. This keeps list positions,
    // numOptions positions and selectedCountIndex aligned.
    gifts?.numOptions?.forEachIndexed { index, i ->
      list.add(GiftCountModel().apply {
        count = i
        this.index = index
        select = index == 0
      })
    }
    // get(0) throws if a list is present but empty, so a non-null numOptions or gifts list must
    // hold at least one entry.
    selectedCount = gifts?.numOptions?.get(0) ?: 1
    selectedGift = gifts?.gifts?.get(0)
    binding.secondRecyclerView.linear(RecyclerView.HORIZONTAL).setup {
      addType<GiftCountModel>(R.layout.item_gift_count)
      onBind {
        getModel<GiftCountModel>().let { model ->
          getBinding<ContentRowBinding>().title.text = model.count.toString()
          itemView.isSelected = model.select
        }
      }
      onPayload {
        getModel<GiftCountModel>().let { model ->
          itemView.isSelected = model.select
        }
      }
      onClick(R.id.count_item) {
        if (selectedCountIndex != layoutPosition) {
          list[selectedCountIndex].select = false
          adapter.notifyItemChanged(selectedCountIndex, false)
          selectedCountIndex = layoutPosition
          list[selectedCountIndex].select = true
          adapter.notifyItemChanged(selectedCountIndex, false)
          // The quantity is read by position from numOptions. For example, options [1, 10, 99]
          // with a tap on position 2 give selectedCount = 99.
          selectedCount = gifts?.numOptions?.get(selectedCountIndex) ?: 1
        }
        selectedCountIndex = layoutPosition
      }
    }.models = list
  }

  override fun initData() {

  }

  override fun initListener() {

  }

  fun bindClickListeners() {
    // Nothing is sent until selectedGift is set. initView sets it to the first gift, and
    // selectGift updates it after that.
    binding.tabActionText.setOnClickListener {
      selectedGift?.let {
        GiftManager.instance.sendGift(requireContext(), uid, it, selectedCount)
      }
    }
  }

  fun setupViews() {
  }

  inner class GiftAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<GiftAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
      // selectGift posts false to the old position and true to the new one. This path flips only
      // the highlight and does not reload images or text.
      if (payloads.isNotEmpty()) {
        // the payload carries only the selected state
        holder.itemView.isSelected = payloads[0] as Boolean
      } else {
        onBindViewHolder(holder, position)
      }
    }

    /**
     * A missing panel or gift list shows an empty grid.
     */
    override fun getItemCount() = gifts?.gifts?.size ?: 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
      ViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val gift = gifts?.gifts?.get(position)
      // On a full bind, the highlight comes from selectedIndex rather than from a payload.
      holder.itemView.isSelected = selectedIndex == position
      holder.vb.icon.loadImage(gift?.icon)
      holder.vb.description.text = gift?.price.toString()
      holder.vb.title.visibility = android.view.View.GONE
      holder.vb.subtitle.text = gift?.name
      holder.vb.badge.loadImage(gift?.badgeDot)
      // The listener captures the position passed to this bind. A click on the position that is
      // already selected does nothing.
      holder.itemView.setOnClickListener {
        if (position != selectedIndex) {
          selectGift(position)
        }
      }
    }

    inner class ViewHolder(val vb: MediaItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(vb.root)
  }

  /**
   * Clears the old highlight and sets the new one through the payload path, then records the new
   * position and its gift for the send action.
   */
  fun selectGift(index: Int) {
    adapter.notifyItemChanged(selectedIndex, false)
    adapter.notifyItemChanged(index, true)
    selectedIndex = index
    selectedGift = gifts?.gifts?.get(index)
  }
}
