/*
 * Shows each reason as a centred row coloured #FF5A7E when it is the chosen one and #333333
 * otherwise; selected is the only state, written by the tap handler and read by binding and
 * getSelectedReason.
 */
package report

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The report screen's reasons (from the user config): one can be chosen, [selected] starts chosen
 * when it is among them, and [onChanged] runs after each tap.
 */
class ReportReasonAdapter(
    private val reasons: List<String>,
    private var selected: String?,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<ReportReasonAdapter.ReasonHolder>() {

    class ReasonHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    init {
        /**
         * A starting reason not in the list is dropped, so getSelectedReason returns null rather
         * than a reason no row shows.
         */
        if (selected !in reasons) selected = null
    }

    fun getSelectedReason(): String? = selected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ReasonHolder(text)
    }

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val reason = reasons[position]
        holder.text.text = reason
        holder.text.isSelected = reason == selected
        holder.text.setTextColor(if (reason == selected) Color.parseColor("#FF5A7E") else Color.parseColor("#333333"))
        holder.text.setOnClickListener {
            selected = reason
            // Every row is rebound so the previous choice loses its colour; tapping the chosen row
            // again keeps it and still runs onChanged.
            notifyDataSetChanged()
            onChanged()
        }
    }

    override fun getItemCount() = reasons.size
}
