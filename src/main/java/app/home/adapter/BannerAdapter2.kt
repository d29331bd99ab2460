/*
 * Shows each banner in homeInfo's recommendModule list as a clickable image row. Binding loads the
 * image, sizes the row and resizes the attached RecyclerView by banner count, and a click opens
 * the banner's linkUrl through Router. Selection state lives in the companion object, so every
 * instance of this adapter shares it. updateSelection and toggleSelection change that state and
 * refresh the affected rows.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleImageBinding
import app.user.Router
import app.viewscope.dp
import app.viewscope.screenWidth
import app.viewscope.setOnClick
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.google.gson.JsonObject
import home.commend.viewmodel.HomeCommendViewModel

/**
 * 主页的广告位
 */
class BannerAdapter2(val viewModel: HomeCommendViewModel) :
    RecyclerView.Adapter<BannerAdapter2.BannerViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; while it is null, binding leaves the list's height alone.
     */
    var recyclerView: RecyclerView? = null

    var homeInfo: HomeInfoBean? = null
        set(value) {
            field = value
            // The new value may hold more or fewer banners, so every row is redrawn.
            notifyDataSetChanged()
        }

    inner class BannerViewHolder(val binding: SingleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BannerViewHolder {
        val binding = SingleImageBinding.inflate(LayoutInflater.from(parent.context))
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // If homeInfo, its list or this position's banner is null, the row binds nothing and keeps
        // its previous content.
        val listener: BannerBean = homeInfo?.recommendModule?.get(position) ?: return
        holder.binding.apply {
            val imageView = holder.binding.imageView
            imageView.loadImage(listener.imgUrl)
            // A lone banner gets the screen width minus 32dp, while two or more fill the parent;
            // the row height is 98dp either way.
            root.layoutParams = ViewGroup.MarginLayoutParams(
                if (itemCount == 1) imageView.context.screenWidth - 32.dp else ViewGroup.LayoutParams.MATCH_PARENT,
                98.dp
            )
            // Three or more banners use a 90dp image in a 98dp list, and one or two use 70dp in
            // 78dp; every bind sets the list height again.
            if (itemCount > 2) {
                imageView.layoutParams.height = 90.dp
                recyclerView?.layoutParams?.height = 98.dp
            } else {
                imageView.layoutParams.height = 70.dp
                recyclerView?.layoutParams?.height = 78.dp
            }
            root.setOnClick {
                // The flag sent is the negation, so navigationBar 1 sends false and any other
                // value sends true; a banner with no linkUrl does nothing on click.
                val openNavigationBar = listener.navigationBar == 1
                listener.linkUrl?.let {
                    Router.dispatch(
                        it, JsonObject().apply {
                            addProperty("navigationBar", !openNavigationBar)
                        }
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return homeInfo?.recommendModule?.size ?: 0
    }

    /**
     * Deselecting always ends with selectedPosition at -1, because toggleSelection(-1) either
     * clears or sets it to -1.
     */
    fun updateSelection(selected: Boolean) {
        if (selected) {
            if (pendingPosition != selectedPosition) {
                toggleSelection(pendingPosition)
            }
        } else {
            toggleSelection(-1)
        }
    }

    companion object {
        //待切换的item position
        var pendingPosition = -1

        //选中的item position
        var selectedPosition = -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Passing the current selection clears it, and any other position becomes selected. For
     * example, with 2 selected, toggle(3) selects 3 and refreshes rows 2 and 3.
     */
    fun toggleSelection(position: Int) {
        val lastSelectedPosition = selectedPosition
        if (position == selectedPosition) {
            selectedPosition = -1 // 取消选中
        } else {
            selectedPosition = position // 设置新的选中项
        }

        // 刷新变化的视图
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

}
