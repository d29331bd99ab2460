/*
 * Runs once a heart request succeeds: plays the gift animation from the response inside the given
 * view group, posts the user id on the "USER_HEART" bus, then calls the success callback.
 */
package app.user

import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.HeartResponse
import app.util.GiftAnimationHelper

class HeartResponseHandler(
    private val group: ViewGroup,
    private val userId: String,
    private val onHeartSuccess: () -> Unit
) : (HeartResponse) -> Unit {
    override fun invoke(response: HeartResponse) {
        GiftAnimationHelper.showGift(group, response.gift)
        LiveEventBus.get<String>("USER_HEART").post(userId)
        onHeartSuccess()
    }
}
