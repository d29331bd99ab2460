/*
 * Panel that shows intimacy with another user. loadIntimacy fetches a bean through the view's own
 * MessageViewModel, fills the header text and progress bar, and then hands the level list to the
 * RecyclerView built in init. Each level row is styled according to its unlock value. The info
 * icon opens the intimacy web page, and the close icon calls hideAction.
 */
package com.garrovia.chat.im.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.UserStore as AppContext
import app.im.vm.MessageViewModel
import app.user.AppNavigator
import com.garrovia.chat.common.net.entity.IMQinMiBean
import com.garrovia.chat.common.net.entity.IMQinMiItem
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import resources.ImResources
import ui.binding.ItemImQinmiBinding
import ui.binding.QinmiBinding

class QinmiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Set by the host; while it is null, tapping ivClose does nothing.
     */
    var hideAction: (() -> Unit)? = null

    var binding: QinmiBinding
    /**
     * Created with a plain constructor call rather than through a ViewModelProvider, so it is not
     * held in any lifecycle-owned store.
     */
    var vm: MessageViewModel = MessageViewModel()
    override fun onTouchEvent(event: MotionEvent?): Boolean = super.onTouchEvent(event)

    init {
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // ConstraintLayout.
        binding = QinmiBinding.inflate(LayoutInflater.from(context), this, true)
        // Vertical list with a single row type. onBind styles each row by its unlock value before
        // setting the row's texts.
        binding.rvQinmi.linear(RecyclerView.VERTICAL).setup {
            addType<IMQinMiItem>(ImResources.LayoutRes.item_im_qinmi)
            onBind {
                val m = getModel<IMQinMiItem>()
                val b = getBinding<ItemImQinmiBinding>()
                // unlock 0 and unlock 1 share the card background and normal text color, and
                // differ only in the icon.
                if (m.unlock == 0) {
                    b.ivIcon.setImageResource(ImResources.DrawableIconRes.lockIcon)
                    b.clItem.setBackgroundResource(ImResources.DrawableRes.cardBackground)
                    b.tvLevel.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                    b.tvTitle.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                    b.tvSubTitle.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                } else if (m.unlock == 1) {
                    b.ivIcon.setImageResource(ImResources.DrawableIconRes.unlockedIcon)
                    b.clItem.setBackgroundResource(ImResources.DrawableRes.cardBackground)
                    b.tvLevel.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                    b.tvTitle.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                    b.tvSubTitle.setTextColor(context.getColor(ImResources.ColorRes.textColor))
                } else if (m.unlock == 3) {
                    b.ivIcon.setImageResource(ImResources.DrawableIconRes.currentIcon)
                    b.clItem.setBackgroundResource(ImResources.DrawableRes.highlightBackground)
                    b.tvLevel.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                    b.tvTitle.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                    b.tvSubTitle.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                } else {
                    b.ivIcon.setImageResource(ImResources.DrawableIconRes.defaultIcon)
                    b.clItem.setBackgroundResource(ImResources.DrawableRes.defaultBackground)
                    b.tvLevel.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                    b.tvTitle.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                    b.tvSubTitle.setTextColor(context.getColor(ImResources.ColorRes.highlightColor))
                }
                b.tvLevel.text = m.level
                b.tvTitle.text = m.title
                b.tvSubTitle.text = m.subTitle
                // unlock == 3 marks the current level
                b.tvNow.isVisible = m.unlock == 3
            }
        }
        // Opens the intimacy page URL taken from UserStore, which is imported here as AppContext.
        binding.ivInfo.setOnClickListener {
            AppNavigator.openWebPage(AppContext.getIntimacyUrl())
        }
        binding.ivClose.setOnClickListener {
            hideAction?.invoke()
        }
    }

    /**
     * Replaces the entire row list with bean.allLevel. It runs only from the loadIntimacy
     * callback, after the header has been filled.
     */
    private fun renderLevels(bean: IMQinMiBean) {
        binding.rvQinmi.models = bean.allLevel
    }

    @SuppressLint("SetTextI18n")
    fun loadIntimacy(id: String) {
        // Every view update happens inside this callback, once getQinmi delivers the bean.
        vm.getQinmi(id) {
            binding.tvLevel.text = "亲密度${it.nowLevel}"
            binding.tvDegree.text = "当前亲密度为${it.degree}℃"
            // diffDegree is converted to a float; a value of zero or below means there is no next
            // level, so the max-level text is shown.
            if (it.diffDegree.toFloat() <= 0) {
                binding.tvDiff.text = "(已达最高等级)"
            } else {
                binding.tvDiff.text = "(距下一等级差${it.diffDegree})"
            }
            // Shows the percentage of the way to the next level, computed as degree / (degree +
            // diffDegree) * 100 and truncated. For example, degree 30 with diff 70 gives 30, and
            // diff 0 gives 100. When both values are 0 the result is NaN, which toInt turns into
            // 0.
            binding.pbQinmi.progress = (it.degree.toFloat() / (it.degree.toFloat() + it.diffDegree.toFloat()) * 100).toInt()
            renderLevels(it)
        }
    }
}
