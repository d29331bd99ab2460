/*
 * Wraps each observer so that a value set here reaches an observer only once. setValue raises a
 * pending flag, and the first wrapped observer to run clears it and forwards the value.
 */
package app.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set on it only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until one observer consumes it; shared by every wrapper this class
     * registers.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.e(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, {
            // The atomic check-and-clear lets only the first notified observer through. Other
            // observers, and the replay LiveData makes when an observer becomes active again, find
            // the flag already cleared and are dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.e(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observeForever {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue because super notifies observers right away, so the flag
        // must already be set when the wrappers run.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Emits a null value.
     */
    @MainThread
    fun clear() {
        value = null
    }

    companion object {
        const val TAG = "SingleLiveEvent"
    }
}
