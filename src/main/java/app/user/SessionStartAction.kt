/*
 * Sends a heart carrying a content message to a user and hands the response to HeartObserver,
 * along with the view group and onDone. Each call uses a fresh UserInfoViewModel, observed before
 * sendHeart runs.
 */
package app.user

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class SessionStartAction(
    private val activity: FragmentActivity,
    private val userId: String,
    private val heartType: Int?,
    private val heartLevel: Int?,
    private val content: String,
    private val group: ViewGroup,
    private val onDone: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = UserInfoViewModel()
        viewModel.heartResponseData.observeWithListeners(activity, HeartObserver(group, userId, onDone))
        viewModel.sendHeart(userId, heartType, heartLevel, content)
    }
}
