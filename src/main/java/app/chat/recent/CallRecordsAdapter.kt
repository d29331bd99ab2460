/*
 * Binds a list of call records to portrait rows in a RecyclerView, one row per element of data.
 * onCreateViewHolder inflates a PortraitItemBinding for each holder, and onBindViewHolder fills it
 * from the record at that position. The badge icon comes from type and subtype, the tip color from
 * tipRed, and the action button's visibility from isOnline. Each bind ends with setClickListeners,
 * which sends row taps to onItemClick and badge taps to onCall.
 */
package app.chat.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PortraitItemBinding
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import res.R
import app.user.UserManager
import app.viewscope.onClick

/**
 * The list is held by reference, so the item count and every bind read its current contents; both
 * callbacks default to doing nothing.
 */
class CallRecordsAdapter(
    private val context: Context,
    private val data: List<CallRecordsResponse>,
    val onItemClick: (record: CallRecordsResponse) -> Unit = {},
    val onCall: (record: CallRecordsResponse) -> Unit = {},
) : RecyclerView.Adapter<CallRecordsAdapter.CallRecordViewHolder>() {
    inner class CallRecordViewHolder(val binding: PortraitItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Called on every bind so the lambdas capture the record now at this position, not one from an
    // earlier use of the recycled holder.
    fun setClickListeners(bean: CallRecordsResponse, holder: CallRecordViewHolder) {
        holder.itemView.onClick {
            onItemClick(bean)
        }

        holder.binding.badgeImage.onClick {
            // onCall is not invoked directly but wrapped in UserManager.instance.runWhenAllowed.
            UserManager.instance.runWhenAllowed {
                onCall(bean)
            }

        }
    }

    override fun onBindViewHolder(holder: CallRecordViewHolder, position: Int) {
        val response = data[position]
        val decoration = response.decoration

        holder.binding.portraitView.setUrls(
            portraitUrl = response.avatar,
            frameUrl = decoration?.avatarFrame
        )

        holder.binding.nameText.setNickname(
            nickname = response.nickname,
            colorLevel = decoration?.colorNickname
        )

        holder.binding.messageText.text = response.tip
        holder.binding.timeText.text = response.time

        // type and subtype together pick one of four badge icons, e.g. type 2 with subtype 1 gives
        // ic_call_record_wxhd; values other than 1 or 2 set no image in this block.
        if(response.type == 1) {
            if(response.subtype == 1) {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_call_record_cxrd)
            } else if (response.subtype == 2) {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_call_record_cxbf)
            }
        } else if (response.type == 2) {
            if(response.subtype == 1) {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_call_record_wxhd)
            } else if(response.subtype == 2) {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_call_record_wxbf)
            }
        }


        // Both branches set a color so a recycled row never keeps a red tip from another record;
        // only tipRed == 1 gives text_red.
        if(response.tipRed == 1) {
            holder.binding.messageText.setTextColor(context.getColor(R.color.text_red))
        } else {
            holder.binding.messageText.setTextColor(context.getColor(R.color.text_N0))
        }


        // Any isOnline value other than 1 removes the button from layout with GONE.
        holder.binding.actionButton.visibility = if(response.isOnline == 1) View.VISIBLE else View.GONE
        setClickListeners(response, holder)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CallRecordViewHolder {
        val binding = PortraitItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CallRecordViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return data.size
    }
}
