/*
 * Renders each ImZenraRioResponse in data as a portrait row, with pinned entries (isTop == 1) on
 * the bg_main background and others on bg_default. onBindViewHolder sets the avatar with its
 * frame, the colored nickname, an optional degree label, and the online and VIP markers. It then
 * calls setClickListeners, so taps and long presses report the current response to the two
 * callbacks.
 */
package app.chat.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PortraitRowBinding
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import res.R
import app.viewscope.onClick

/**
 * onItemLongClick has no default, so callers must supply it; onItemClick defaults to a no-op.
 */
class ZenraRioAdapter(
    private val context: Context,
    private  val data: List<ImZenraRioResponse>,
    val onItemClick: (ImZenraRioResponse) -> Unit = {},
    val onItemLongClick: (ImZenraRioResponse, View) -> Unit
) : RecyclerView.Adapter<ZenraRioAdapter.ZenraRioViewHolder>() {

    inner class ZenraRioViewHolder(val binding: PortraitRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setClickListeners(bean: ImZenraRioResponse, holder: ZenraRioViewHolder) {
        holder.itemView.onClick {
            onItemClick(bean)
        }

        /**
         * Returning false reports the long press to the view as not consumed; the pressed View is
         * passed along with the response.
         */
        holder.itemView.setOnLongClickListener {
            onItemLongClick(bean, it)
            false
        }
    }

    override fun onBindViewHolder(holder: ZenraRioViewHolder, position: Int) {

        val response = data[position]
        // The background is set in both branches so recycled rows don't keep a pinned color.
        if (response.isTop == 1) {
            holder.itemView.setBackgroundResource(R.color.bg_main)

        } else {
            holder.itemView.setBackgroundResource(R.color.bg_default)
        }
        val decoration = response.decoration

        holder.binding.portrait.setUrls(
            portraitUrl = response.avatar,
            frameUrl = decoration?.avatarFrame
        )
        holder.binding.subtitleText.setNickname(
            nickname =  response.nickname,
            colorLevel =  decoration?.colorNickname
        )

        // The label shows only for a non-null degree whose toInt() is above zero, e.g. 37 shows
        // 37℃, while 0 or null hides the container.
        if(response.degree != null && response.degree!!.toInt() > 0) {
            holder.binding.container.visibility = View.VISIBLE
            holder.binding.labelText.text = "${response.degree}℃"
        }
        else{
            holder.binding.container.visibility = View.GONE

        }

        holder.binding.actionText.visibility = if(response.isOnline == 1) View.VISIBLE else View.GONE
        // The marker needs both isVip and sex == 1; either alone hides it.
        holder.binding.avatarImage.visibility = if(response.isVip && response.sex==1) View.VISIBLE  else View.GONE

        setClickListeners(response, holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ZenraRioViewHolder {
        val binding = PortraitRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ZenraRioViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return data.size
    }
}
