package app.user

import android.view.ViewGroup
import com.garrovia.chat.common.net.entity.HeartResponse
import http.observer.StateObserver

// Registers the success handler on the state of a heart request
class HeartObserver(
    private val group: ViewGroup,
    private val userId: String,
    private val onHeartSuccess: () -> Unit
) : (StateObserver<HeartResponse>) -> Unit {
    /**
     * Only the success path gets a handler here; other request states are left to whatever the
     * observer does by default.
     */
    override fun invoke(observer: StateObserver<HeartResponse>) {
        observer.setOnSuccess(HeartResponseHandler(group, userId, onHeartSuccess))
    }
}
