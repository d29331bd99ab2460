package app.user

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.viewscope.launchApi
import com.garrovia.chat.common.view.GiftView
import com.garrovia.chat.common.net.entity.DownloadGift
import kotlinx.coroutines.MainScope

/**
 * Gift data shared by the gift panels and the SVGA pre-download.
 */
class GiftManager private constructor() {

    private val repository by lazy { GiftRepository() }
    private val scope = MainScope()

    /**
     * Fetches the gifts whose animation files should be downloaded ahead of use; a failed request
     * reports an empty list, so the caller simply has nothing to download.
     */
    fun loadDownloadGifts(callback: (List<DownloadGift>) -> Unit) {
        launchApi(scope, { repository.getDownloadList() }, { res ->
            callback(res.data?.list?.filterNotNull() ?: emptyList())
        })
    }

    /**
     * Puts [giftView] (a new one when null) over the fragment's activity content, once, and
     * returns it; without an activity the view is returned unattached.
     */
    fun attachGiftView(fragment: Fragment, giftView: GiftView?, context: Context): GiftView? {
        val view = giftView ?: GiftView(context)
        val content = fragment.activity?.findViewById<ViewGroup>(android.R.id.content) ?: return view
        if (view.parent == null) {
            content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return view
    }

    /** Plays a gift animation: level 2 queues in the single player, levels 0 and 1 stack. */
    fun playGift(giftView: GiftView?, url: String?, level: Int?) {
        giftView?.dispatchByLevel(url, level)
    }

    /** Takes the gift view off its parent. */
    @Suppress("UNUSED_PARAMETER")
    fun release(context: Context?, giftView: GiftView?) {
        (giftView?.parent as? ViewGroup)?.removeView(giftView)
    }

    companion object {
        @get:JvmName("instance")
        val instance: GiftManager by lazy { GiftManager() }

        fun getInstance(): GiftManager = instance

        fun get(): GiftManager = instance
    }
}
