/*
 * Fills an inflated avatar item layout for each PrivilegeBean in a banner carousel, showing its
 * title, its description as plain text and its icon. onCreateHolder inflates the binding without
 * attaching it to the parent, and onBindView copies the bean's fields into it on every bind.
 */
package banner

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.PrivilegeBean
import com.youth.banner.adapter.BannerAdapter
import app.ui.binding2.AvatarItemBinding
import res.R

class PrivilegeBannerAdapter(val data: List<PrivilegeBean>?) :
    BannerAdapter<PrivilegeBean, PrivilegeBannerAdapter.PrivilegeViewHolder>(data) {

    inner class PrivilegeViewHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PrivilegeViewHolder {
        val binding = AvatarItemBinding
            .inflate(LayoutInflater.from(parent?.context), parent, false)
        return PrivilegeViewHolder(binding)
    }

    override fun onBindView(holder: PrivilegeViewHolder?, data: PrivilegeBean?, position: Int, size: Int) {
        // A null item or holder leaves the view as it was.
        if (data == null) {
            return
        }
        holder?: return
        holder.binding.run {
            itemNameTV.text = data.title
            // API 24 and above use the legacy-mode overload, and older versions use the
            // one-argument form. toString then drops the markup spans, so only the text is shown.
            itemLabelTV.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data.desc, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data.desc)
            }.toString()
            itemLabelTV.setTextColor(BaseApplication.instance.getColor(R.color.privilege_desc_text))
            avatarIV.show(data.icon)
        }
    }
}
