/*
 * Collects a MutableSharedFlow of ApiResponse with a CallbackObserver wrapping a StateObserver set
 * up by the builder lambda; the LifecycleOwner form launches in lifecycleScope instead of
 * suspending the caller.
 */
package http.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

suspend inline fun <T> MutableSharedFlow<ApiResponse<T>>.collectState(listenerBuilder: StateObserver<T>.() -> Unit) {
    val listener = StateObserver<T>().apply(listenerBuilder)
    val collector = CallbackObserver(listener)
    collect(collector)
}

inline fun <T> MutableSharedFlow<ApiResponse<T>>.collectState(lifecycleOwner: LifecycleOwner, noinline listenerBuilder: StateObserver<T>.() -> Unit) {
    val listener = StateObserver<T>().apply(listenerBuilder)

    lifecycleOwner.lifecycleScope.launch {
        val collector = CallbackObserver(listener)
        // Collection stops below STARTED and restarts each time the lifecycle returns to it, when
        // the replay cache is delivered again.
        this@collectState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(collector)
    }
}

/**
 * Replay 1 hands new collectors the latest response; one extra slot with DROP_OLDEST keeps emit
 * from suspending.
 */
fun <T> createSharedFlow(replay: Int = 1): MutableSharedFlow<ApiResponse<T>> {
    return MutableSharedFlow(replay, 1, BufferOverflow.DROP_OLDEST)
}
