/*
 * Sends a heart to a user when invoked and reports the outcome through calback: true on success,
 * false on either a failure or an error. Each call creates its own UserInfoViewModel and attaches
 * an observer scoped to the activity. Only then does it fire the request.
 */
package app.user

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import http.observer.StateObserver
import app.util.GiftAnimationHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.HeartResponse

class HeartSendAction(
    private val activity: FragmentActivity,
    private val userId: String,
    private val heartType: Int?,
    private val heartLevel: Int?,
    private val group: ViewGroup,
    private val calback: (Boolean) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = UserInfoViewModel()
        val observer = { state: StateObserver<HeartResponse> ->
            state.setOnSuccess {
                GiftAnimationHelper.showGift(group, gift)
                // Broadcasts the target userId on the USER_HEART bus so other subscribers can
                // react.
                LiveEventBus.get<String>("USER_HEART").post(userId)
                calback(true)
            }
            state.setOnFailed { _, _ ->
                calback(false)
            }
            state.setOnError {
                calback(false)
            }
        }
        viewModel.heartResponseData.observeWithListeners(activity, observer)
        viewModel.sendHeart(userId, heartType, heartLevel)
    }
}
