/*
 * Stores the panel gifts, possibly null, on the manager's giftBag, then hands the same value to
 * the optional callback.
 */
package app.user

import com.garrovia.chat.common.net.entity.PanelGifts
import kotlinx.coroutines.CoroutineScope

class GiftBagAction(
    val manager: GiftManager,
    private val gifts: PanelGifts?,
    private val callback: ((PanelGifts?) -> Unit)?
) {
    suspend fun invoke(scope: CoroutineScope) {
        manager.giftBag = gifts
        callback?.invoke(gifts)
    }
}
