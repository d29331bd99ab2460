/*
 * Callback that takes loaded panel gifts and shows the gift dialog using the captured context,
 * source and progress arguments, then registers the resulting view on the manager.
 */
package app.user

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garrovia.chat.common.net.entity.PanelGifts
import com.garrovia.chat.common.view.gift.NewGiftDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ShowGiftDialogAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val from: String,
    private val onProgress: ((Boolean, Float) -> Unit)?,
    private val tag: String,
    private val extra: String,
    private val activity: FragmentActivity,
    private val manager: GiftManager
) : (PanelGifts) -> Unit {

    override fun invoke(gifts: PanelGifts) {
        // 作用域仍有效时才弹出礼物面板
        if (scope.isActive) {
            val popupView = NewGiftDialog.show(context, gifts, from, onProgress, tag, extra, activity)
            // Keyed by context, so a later show for the same context replaces this entry. The send
            // action dismisses this view on insufficient cash.
            manager.popupViews[context] = popupView
        }
    }
}
