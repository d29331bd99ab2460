package app.user

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.viewscope.launchApi
import com.garrovia.chat.common.view.GiftView
import com.garrovia.chat.common.view.gift.NewGiftDialog
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.DownloadGift
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.PanelGifts
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Gift data shared by the gift panels and the SVGA pre-download.
 */
class GiftManager private constructor() {

    internal val repository by lazy { GiftRepository() }
    private val scope = MainScope()

    /** The balance after a send or a refresh; sticky, so a gift panel shows the last one at once. */
    val cashChangeEvent = LiveEventBus.get<BalanceBean>(CASH_CHANGE_EVENT)

    /** The gift dialog opened from each screen, so a failed send can close it to show the top-up. */
    internal val popupViews = WeakHashMap<Context, BasePopupView>()

    /** Set while a send is in flight; taps on "send" are ignored until the server answers. */
    internal var sending = false

    /** The gift bag last loaded (GiftBagAction); null when cleared. */
    var giftBag: PanelGifts? = null

    /**
     * Loads the gift panel and opens the gift dialog for [uid] over [fra]; the balance is fetched
     * alongside so the dialog's balance labels are current. [listener] follows the panel's slide.
     */
    fun showGiftDialog(context: Context, scope: CoroutineScope, uid: String, page: String, type: String, fra: FragmentActivity, listener: ((Boolean, Float) -> Unit)?) {
        refreshBalance(scope)
        launchApi(scope, { repository.getGiftList() }, { res ->
            val panelGifts = res.data
            if (res.isSuccess && panelGifts != null) {
                popupViews[context] = NewGiftDialog.show(context, panelGifts, uid, listener, page, type, fra)
            }
        })
    }

    /** Loads the user's gift bag; a failed request reports nothing. */
    fun loadGiftBag(callback: (PanelGifts) -> Unit) {
        launchApi(scope, { repository.getGiftBagList() }, { res ->
            res.data?.let(callback)
        })
    }

    /** Sends [number] of [gift] to [toUid]; [page] and [type] go to the top-up dialog on a shortfall. */
    fun sendGift(context: Context, toUid: String, gift: Gift, number: Int, page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage, type: String = BuyDiamondDialogType.GIFT.type) {
        if (sending) return
        sending = true
        scope.launch { SendGiftAction(toUid, gift, number, this@GiftManager, context, page, type).invoke(this) }
    }

    /** Coming back to the screen (e.g. from a top-up) refreshes the balance of an open gift dialog. */
    fun onResume() {
        if (popupViews.values.any { it.B() }) {
            refreshBalance(scope)
        }
    }

    /**
     * A gift from [fromUser] came in (the IM listener's gift branch): the gift moved the server's
     * balances, so the balance of any gift panel is fetched again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onGiftReceived(fromUser: String?, gift: CustomBean) {
        refreshBalance(scope)
    }

    private fun refreshBalance(scope: CoroutineScope) {
        launchApi(scope, { repository.getBalance() }, { res ->
            res.data?.let { cashChangeEvent.post(it) }
        })
    }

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

    /** As above, over [activity]'s content (the video call screen). */
    fun attachGiftView(activity: android.app.Activity, giftView: GiftView?, context: Context): GiftView? {
        val view = giftView ?: GiftView(context)
        if (view.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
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
        private const val CASH_CHANGE_EVENT = "GIFT_CASH_CHANGE"

        @get:JvmName("instance")
        val instance: GiftManager by lazy { GiftManager() }

        fun getInstance(): GiftManager = instance

        fun get(): GiftManager = instance
    }
}
