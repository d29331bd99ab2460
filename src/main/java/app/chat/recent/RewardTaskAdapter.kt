/*
 * Lays out reward tasks in a horizontal row sized to fill the screen width. Each item shows its
 * amount, its title and a done or pending icon. The constructor computes one shared end margin
 * from the screen width and the task count, and binding applies it to every item except the last.
 * Binding also highlights the first task whose state is 0. Tapping any item opens that first
 * pending task's uri, not the uri of the tapped item.
 */
package app.chat.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineBinding
import app.user.Router
import app.resources.AppResources
import app.util.ScreenUtil
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import app.viewscope.click

class RewardTaskAdapter(private val context: Context, private val tasks: List<MessageTaskResponse>): RecyclerView.Adapter<RewardTaskAdapter.RewardTaskViewHolder>() {

    /**
     * Gap in pixels between neighbouring items, set once when the adapter is built.
     */
    var itemMarginEnd = 0

    init {
        // Gives 62 dp of horizontal padding in total, alongside a width of 51 dp counted for each
        // item.
        val horizontalPadding = 32 + 15 * 2
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val contentWidth = ScreenUtil.dpToPx((tasks.size) * 51f + horizontalPadding)
        // A single item has no gaps to spread the spare width over
        itemMarginEnd = if (tasks.size == 1) 0 else ((screenWidth - contentWidth) / (tasks.size - 1)).toInt()
    }
    inner class RewardTaskViewHolder(val binding: GuidelineBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardTaskAdapter.RewardTaskViewHolder {
        val binding = GuidelineBinding.inflate(LayoutInflater.from(context), parent, false)
        return RewardTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardTaskAdapter.RewardTaskViewHolder, position: Int) {
        if (position in 0..tasks.size - 1) {
            val task = tasks[position]
            val binding: GuidelineBinding = holder.binding
            // The last item gets a zero margin so the row ends flush; both branches assign a
            // margin because holders are reused.
            if (position < tasks.size - 1) {
                binding.root.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd = itemMarginEnd
                    this.layoutParams = layoutParams
                }
            } else {
                binding.root.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd = 0
                    this.layoutParams = layoutParams
                }
            }

            binding.titleText.text = task.amount
            binding.subtitleText.text = task.title
            binding.image.setImageResource(if (task.state == 1) AppResources.Drawables.icTaskDone else AppResources.Drawables.icTaskPending)
            // Index of the first pending task, or -1 when every task is done, in which case no
            // item is highlighted.
            val i = tasks.indexOfFirst { it.state == 0 }
            if (task.state == 1) {
                binding.subtitleText.setTextColor(context.getColor(AppResources.Colors.taskDoneText))
            } else {
                binding.subtitleText.setTextColor(context.getColor(AppResources.Colors.taskPendingText))
            }
            // The current task overrides the colour chosen above and gets a background, while
            // every other item clears its background with resource 0.
            if (i == position) {
                binding.subtitleText.setTextColor(context.getColor(AppResources.Colors.taskCurrentText))
                binding.subtitleText.setBackgroundResource(AppResources.Backgrounds.bgTaskCurrent)
            } else {
                binding.subtitleText.setBackgroundResource(0)
            }
            holder.itemView.click {
                // The pending task is looked up again at click time, and nothing opens if none is
                // pending or its uri is null.
                val index = tasks.indexOfFirst { it.state == 0 }
                if (index in tasks.indices) {
                    tasks[index].uri?.let {
                        Router.open(it)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }


}
