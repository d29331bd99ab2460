/*
 * Supplies a RecyclerView with one banner row when the banner list has entries and no rows
 * otherwise. onCreateViewHolder inflates the row and hooks the banner to a lifecycle owner.
 * onBindViewHolder gives it an image adapter and a circle indicator, then lets
 * updateBannerVisibility decide what shows. The close button and updateBannerVisibility share one
 * stored timestamp: a close writes it, and later binds read it to keep the banner hidden.
 */
package app.chat.recent

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import banner.BannerImageAdapter
import app.chat.recent.RecentBannerBinding as BannerBinding
import app.util.MmkvUtil
import app.viewscope.click
import com.garrovia.chat.common.net.entity.BannerBean
import com.youth.banner.indicator.CircleIndicator

class BannerAdapter2(val banners: List<BannerBean>?): RecyclerView.Adapter<BannerAdapter2.BannerViewHolder>() {

    inner class BannerViewHolder(val binding: BannerBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerAdapter2.BannerViewHolder {
        val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Ties the banner to the list's view tree lifecycle owner so it follows that owner's lifecycle.
        binding.banner.addBannerLifecycleObserver(parent.findViewTreeLifecycleOwner())
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerAdapter2.BannerViewHolder, position: Int) {
        val banner = holder.binding.banner
        // A fresh BannerImageAdapter is built on every bind, always from the same banners list.
        banner.setAdapter(BannerImageAdapter(banners))
            .setIndicator(CircleIndicator(banner.context))
        updateBannerVisibility(holder)
        holder.binding.ivCloseBanner.click {
            holder.binding.ivCloseBanner.visibility = View.GONE
            holder.binding.banner.visibility = View.GONE
            // This is the timestamp updateBannerVisibility reads, so later binds keep both views
            // hidden until the date changes.
            MmkvUtil.putShardedLong("RECENT_CONTACT_BANNER_CLOSE_TIME", System.currentTimeMillis())
        }
    }

    fun updateBannerVisibility(holder: BannerViewHolder) {
        if (!banners.isNullOrEmpty()) {
            // Once closed, the banner stays hidden for the rest of that day
            val closeTime = MmkvUtil.getShardedLong("RECENT_CONTACT_BANNER_CLOSE_TIME", 0L)
            // With no stored close, the 0L default is the epoch start, which is not today, so the
            // banner shows.
            val shouldShow = !DateUtils.isToday(closeTime)
            holder.binding.banner.visibility = if (shouldShow) View.VISIBLE else View.GONE
            holder.binding.ivCloseBanner.visibility = if (shouldShow) View.VISIBLE else View.GONE
        } else {
            holder.binding.banner.visibility = View.GONE
            holder.binding.ivCloseBanner.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Since the count is at most 1, position is always 0 and the whole list goes into that
        // single row.
        return if (banners.isNullOrEmpty()) 0 else 1
    }

}
