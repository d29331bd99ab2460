/*
 * Shows payment platforms as selectable cards and remembers the last choice. setup reads the saved
 * type under "PAY_MODE_KEY" (falling back to default) and turns it into selectedIndex. It then
 * picks a two-column or one-column grid and installs a new adapter. A click moves selectedIndex,
 * redraws the old and new rows, reports the platform type and saves it back. selectedIndex lives
 * in the companion, so every adapter instance shares it.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.config.AppResources
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.ui.binding2.IconTextBinding
import app.util.MmkvUtil
import app.viewscope.DensityUtils
import com.garrovia.chat.common.extension.setTextColorRes
import com.garrovia.chat.common.net.entity.Platform

class PlatformListAdapter(
  val platforms: List<Platform>?,
  val onSelected: (String) -> Unit,
) : Adapter<ViewHolder>() {

  companion object {

    fun setup(
      rv: RecyclerView,
      platforms: List<Platform>?,
      default: String?,
      onSelected: (String) -> Unit
    ) {
      // 预设支付方式
      if (platforms?.isNotEmpty() == true) {
        // 选择支付方式
        val payMode = MmkvUtil.getShardedString("PAY_MODE_KEY", default)
        // Collects each platform's type and, on a match with the saved type, sets selectedIndex to
        // that platform's index; with no match, selectedIndex keeps whatever value it already had.
        platforms.map {
          if (it.type == payMode) {
            selectedIndex = platforms.indexOf(it)
          }
          return@map it.type
        }.also { upFrontList ->
          // 微信支付宝均支持
          if (upFrontList.contains(Platform.WECHAT_PAY) && upFrontList.contains(Platform.ALI_PAY)) {
            // Drops the decoration at index 0 before adding spacing, so calling setup again does
            // not stack a second spacing decoration on the same list.
            if (rv.itemDecorationCount > 0) {
              rv.removeItemDecorationAt(0)
            }
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            rv.addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dp(23), false))
            rv.adapter = PlatformListAdapter(platforms, onSelected)
          }
          // 仅单一类型
          else if (upFrontList.contains(Platform.WECHAT_PAY) || upFrontList.contains(Platform.ALI_PAY)) {
            rv.layoutManager = GridLayoutManager(rv.context, 1)
            rv.adapter = PlatformListAdapter(platforms, onSelected)
            // A lone platform is reported at once because there is nothing to choose; with two
            // entries of the same type, nothing is reported until a click.
            if (platforms.size == 1) {
              onSelected.invoke(platforms.single().type)
            }
          }
        }
      }
    }

    var selectedIndex = 0
  }

  inner class PlatformViewHolder(val binding: IconTextBinding) : ViewHolder(binding.root) {
    fun bind(position: Int) {
      val platform = platforms?.get(position)
      // The selected row gets the border drawable and every other row gets the solid one; select
      // relies on this rebinding to move the highlight.
      binding.contentLayout.setBackgroundResource(if (selectedIndex == position) AppResources.Drawable.shape_border_6 else AppResources.Drawable.shape_solid_y_6)
      binding.root.setOnClickListener {
        select(position);
        if (platform != null) {
          onSelected.invoke(platform.type)
          MmkvUtil.putShardedString("PAY_MODE_KEY", platform.type)
        }
      }
      // Types other than WeChat and Alipay set no icon, name or colour here.
      when (platform?.type) {
        Platform.WECHAT_PAY -> {
          binding.iconImage.setImageResource(AppResources.Icon.ic_pay_wechat)
          binding.nameText.text = platform?.name
          binding.nameText.setTextColorRes(AppResources.Color.color_wechat)
        }
        Platform.ALI_PAY -> {
          binding.iconImage.setImageResource(AppResources.Icon.ic_pay_alipay)
          binding.nameText.text = platform?.name
          binding.nameText.setTextColorRes(AppResources.Color.color_alipay)
        }
      }
    }

    fun select(index: Int) {
      // Clicking the row that is already selected does nothing. Otherwise both the old and the new
      // row are rebound, e.g. moving from 0 to 1 redraws rows 0 and 1.
      if (index != selectedIndex) {
        val lastIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(lastIndex)
        notifyItemChanged(selectedIndex)
      }
    }
  }

  /**
   * A null platform list shows no rows.
   */
  override fun getItemCount(): Int = platforms?.size ?: 0

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    if (viewHolder !is PlatformViewHolder) return
    viewHolder.bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemBinding = IconTextBinding.inflate(LayoutInflater.from(parent.context))
    return PlatformViewHolder(itemBinding)
  }
}
