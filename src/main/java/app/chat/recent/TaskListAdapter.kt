/*
 * Puts all tasks into a single row that holds a horizontal inner list, and gives no row when there
 * are no tasks. Each bind creates a fresh layout manager and a new RewardTaskAdapter over the same
 * tasks. The inner item spacing is therefore recomputed from the current screen width on every
 * bind.
 */
package app.chat.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityRecyclerBinding
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import com.garrovia.chat.common.view.SafeLinearLayoutManager

class TaskListAdapter(private val context: Context, private val tasks: List<MessageTaskResponse>): RecyclerView.Adapter<TaskListAdapter.TaskListViewHolder>() {
    inner class TaskListViewHolder(val binding: ActivityRecyclerBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListAdapter.TaskListViewHolder {
        val binding = ActivityRecyclerBinding.inflate(LayoutInflater.from(context), parent, false)
        return TaskListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskListAdapter.TaskListViewHolder, position: Int) {
        holder.binding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL)
            adapter = RewardTaskAdapter(context, tasks)
        }
    }

    override fun getItemCount(): Int {
        // The outer list has exactly one row whenever at least one task exists.
        return if (tasks.isNotEmpty()) 1 else 0
    }

}
