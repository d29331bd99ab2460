/*
 * Shows each user as a row with portrait, nickname and checkbox, and keeps selection in each
 * UserBean's isPicked flag rather than in the adapter. Row clicks write that flag, and
 * selectedUids reads it back, so both depend on the same list objects.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppResources.DrawableRes
import app.ui.binding2.PortraitRowBinding
import com.garrovia.chat.common.base.BaseViewHolder
import com.garrovia.chat.common.net.entity.UserBean

internal class UserSelectAdapter(val list: List<UserBean>) :
    RecyclerView.Adapter<UserSelectAdapter.UserSelectViewHolder>() {

    /**
     * Rebuilt on every read by scanning list in order, so it reflects the latest clicks; yields an
     * empty list when nothing is picked.
     */
    val selectedUids: List<String>
        get() {
            val uids = mutableListOf<String>()
            list.forEach {
                if (it.isPicked) {
                    uids.add(it.uid)
                }
            }
            return uids.toList()
        }

    inner class UserSelectViewHolder(val binding: PortraitRowBinding) :
        BaseViewHolder(binding.root)

    override fun onBindViewHolder(holder: UserSelectViewHolder, position: Int) {
        val user = list[position]
        holder.binding.run {
            rowPortrait.run {
                setBorder()
                portraitUrl = user.avatar
            }
            rowText.text = user.nickname
            rowCheck.tag = user.uid
            rowCheck.isChecked = user.isPicked
            // Set again on each bind, so the listener always acts on the user now at this
            // position; toggling the checkbox first lets isPicked simply copy its new state.
            root.setOnClickListener {
                rowCheck.isChecked = !rowCheck.isChecked
                user.isPicked = rowCheck.isChecked
                rowPortrait.setBorder(if (user.isPicked) DrawableRes.portraitPicked else DrawableRes.portraitUnpicked)
            }
        }
    }

    /**
     * Passes false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSelectViewHolder {
        return UserSelectViewHolder(
            PortraitRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
