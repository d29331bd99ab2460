/*
 * Shows a centred popup that describes a gift box: a subtitle, an intro and a three-column table
 * of gift name, value and probability. onCreate binds the layout and adds a header row. It then
 * loads the box details from the repository without blocking, adds one row per gift to the same
 * list the adapter reads, and refreshes the adapter. Each row is split into three string cells, so
 * the grid's span of three is what lines the cells up into rows. A nested item decoration draws
 * grid lines around every cell and uses the layout manager's span count to find the first row and
 * first column.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.resetText
import com.garrovia.chat.common.extension.setTextValue
import com.garrovia.chat.common.net.entity.GiftIntro
import app.user.GiftRepository
import app.ui.binding2.ConstraintScrollBinding
import app.ui.binding2.ItemGiftBinding
import com.lxj.xpopup.XPopup
import app.config.AppResources
import app.viewscope.dp
import app.viewscope.launchApi

class GiftBoxInfoDialog(
    context: Context,
    val giftId: Int
) : CenterPopupView(context) {
    companion object {
        /**
         * Builds the dialog for giftId and shows it; the caller needs only a Context, because all
         * binding and loading happen later in onCreate.
         */
        fun show(context: Context, giftId: Int) {
            val dialog = XPopup.Builder(context).run {
                M(false)
                L(false)
                r(GiftBoxInfoDialog(context, giftId))
            }
            dialog.J()
        }
    }
    /**
     * The view only exists once onCreate binds popupImplView, and the load callback relies on
     * onCreate having set this field first.
     */
    private lateinit var binding: ConstraintScrollBinding

    override fun onCreate() {
        super.onCreate()
        binding = ConstraintScrollBinding.bind(popupImplView)
        binding.subtitleText.resetText()
        binding.image.setOnClickListener { dismiss() }

        // Three columns match the three cells that each Info row produces; changing only one of
        // the two would shift cells into the wrong rows.
        binding.list.layoutManager = GridLayoutManager(context, 3)
        binding.list.addItemDecoration(GridDividerDecoration(context))
        binding.list.isNestedScrollingEnabled = false
        // This exact list instance is handed to the adapter, so rows added later show up once
        // notifyDataSetChanged runs.
        val data = mutableListOf<String>()
        val adapter = GiftAdapter(data)
        binding.list.adapter = adapter
        // header row
        data += Info(GiftIntro("礼物名称", "价值/钻石", "概率")).toRowList()

        // The request runs in the popup's lifecycleScope. If the response has no data, nothing
        // changes and only the header row stays. For example, two gifts add 6 cells to the
        // header's 3, giving 9 cells, which is three grid rows.
        lifecycleScope.launchApi({ giftRepo.getGiftBoxIntro(giftId) }) {
            it.data?.let{
                binding.subtitleText.setTextValue(it.title)
                binding.titleText.text = it.intro
                for (gift in it.gifts) {
                    data += Info(gift).toRowList()
                }

                // There is a single full refresh after all gift rows are added.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The repository is created on first access, which happens inside the request lambda.
     */
    private val giftRepo by lazy {
        GiftRepository()
    }

    inner class GiftViewHolder(
        val binding: ItemGiftBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class GiftAdapter(
        val list: List<String>
    ) : RecyclerView.Adapter<GiftViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val binding =
                ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            // The item's root is itself a text view, and each position shows one cell string.
            holder.binding.root.text = list[position]
        }

        override fun getItemCount(): Int = list.size
    }

    override fun getImplLayoutId() = AppResources.LayoutRes.dialogGiftBoxInfo

    /**
     * Cells come out in the order name, price, rate, which must match the order of the header
     * labels.
     */
    data class Info(val giftIntro: GiftIntro) {
        fun toRowList(): List<String> = listOf(giftIntro.name, giftIntro.price, giftIntro.rate)
    }

    /**
     * Every cell gets space for a line on its right and bottom. The first row also gets a top line
     * and the first column a left line, which closes the outer border of the grid.
     */
    class GridDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider = ContextCompat.getDrawable(context, AppResources.DrawableRes.dividerGrid)

        /**
         * The same value is used as the reserved offset and as the line thickness.
         */
        private val dividerSize = 0.5.dp

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Only the right and bottom edges are reserved, so the extra top and left lines of the
            // first row and column are drawn inside the cell's own bounds, starting at its edge.
            outRect.set(0, 0, dividerSize, dividerSize)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            drawVertical(c, parent)
            drawHorizontal(c, parent)
        }

        /**
         * Draws a line under each attached child, spanning its horizontal margins; children in the
         * first row also get a line along their top edge.
         */
        fun drawHorizontal(c: Canvas, parent: RecyclerView) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                val left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                val bottom = top + dividerSize
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)

                // With three columns, children 0, 1 and 2 get this top line.
                if(isFirstRow(parent, i)) {
                    val top = child.top - params.topMargin
                    val bottom = top + dividerSize
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(c)
                }
            }
        }

        /**
         * Draws a line to the right of each attached child, spanning its vertical margins;
         * children in the first column also get a line on their left edge.
         */
        fun drawVertical(c: Canvas, parent: RecyclerView) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                val left = child.right + params.rightMargin
                val top = child.top - params.topMargin
                val right = left + dividerSize
                val bottom = child.bottom + params.bottomMargin
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)

                // With three columns, children 0, 3 and 6 get this left line.
                if (isFirstColumn(parent, i)) {
                    val left = child.left - params.leftMargin
                    val right = left + dividerSize
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(c)
                }
            }
        }

        // 计算跨度数
        fun getSpanCount(parent: RecyclerView): Int {
            // Returns 0 when the layout manager is neither a staggered grid nor a grid.
            val layoutManager = parent.layoutManager
            var spanCount = 0
            when (layoutManager) {
                // 如果是流式布局
                is StaggeredGridLayoutManager -> {
                    spanCount = layoutManager.spanCount
                }
                // 如果是网格布局
                is GridLayoutManager -> {
                    spanCount = layoutManager.spanCount
                }
            }
            return spanCount
        }

        // 根据跨度数和位置计算是否 第一行
        fun isFirstRow(parent: RecyclerView, pos: Int): Boolean {
            val spanCount = getSpanCount(parent)
            // pos is the child's index among the RecyclerView's attached children, counted from 0.
            return pos <= spanCount - 1
        }

        // 根据跨度数和位置计算是否 第一列
        fun isFirstColumn(parent: RecyclerView, pos: Int): Boolean {
            val spanCount = getSpanCount(parent)
            return pos % spanCount == 0
        }
    }
}
