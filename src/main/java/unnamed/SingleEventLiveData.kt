/*
 * Holds ApiResponse values and lets a screen attach handler lambdas through a StateObserver
 * builder instead of subclassing ApiResponseObserver. setValue raises a pending flag before
 * publishing; in single mode a delivery happens only if the observer clears that flag, so a value
 * already consumed is dropped when it is re-dispatched. Each step runs inside runCatching, so
 * handler exceptions are swallowed.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.http.entity.ApiResponse
import http.observer.StateObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T>(private val isSingle: Boolean = false) :
        MutableLiveData<ApiResponse<T>>() {

    /**
     * One flag shared by every observer of this instance, so in single mode only the first
     * observer to clear it receives a value.
     */
    private val pending = AtomicBoolean(false)


    fun observeWithListeners(
        owner: LifecycleOwner,
        listenerBuilder: StateObserver<T>.() -> Unit) {
        val listeners = StateObserver<T>()
        listenerBuilder(listeners)
        super.observe(owner, object : ApiResponseObserver<T>() {
            override fun onChanged(apiResponse: ApiResponse<T>) {
                runCatching {
                    if (isSingleEvent()) {
                        // Example: setValue(A) sets the flag true; the first dispatch clears it
                        // and delivers A; a later re-dispatch of A finds it false and skips.
                        if (pending.compareAndSet(true, false)) {
                            super.onChanged(apiResponse)
                        }
                    } else {
                        super.onChanged(apiResponse)
                    }
                }
            }

            override fun onResponse(apiResponse: ApiResponse<T>) {
                // Handlers left unset are null and are skipped.
                runCatching { listeners.onResponse?.invoke(apiResponse) }
            }

            override fun onError(throwable: Throwable) {
                runCatching { listeners.onError?.invoke(throwable) }
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                runCatching { listeners.onFailed?.invoke(errorCode, errorMsg) }
            }

            override fun onSuccess(data: T) {
                runCatching { listeners.onSuccess?.invoke(data) }
            }
        })
    }


    /** observeWithListeners, for screens that set the handlers with onSuccess { } / onFailed { }. */
    fun observeState(owner: LifecycleOwner, listenerBuilder: StateObserver<T>.() -> Unit) =
        observeWithListeners(owner, listenerBuilder)

    /**
     * postValue also ends here, since LiveData posts by calling setValue on the main thread.
     */
    override fun setValue(response: ApiResponse<T>?) {
        runCatching {
            pending.set(true)
            super.setValue(response)
        }
    }

    fun isSingleEvent() = isSingle
}
