/*
 * Gives implementers a default Observable by routing callback add, remove and notify calls to the
 * PropertyChangeRegistry they supply.
 */
package ui.databinding

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * 实现databinding的框架默认实现
 */
interface ObservableBinding : Observable {

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }

    fun notifyPropertyChanged(fId: Int) {
        callbackRegistry.notifyCallbacks(this, fId, null)
    }

    /**
     * Field id 0 tells data binding that all properties changed.
     */
    fun notifyChange() {
        callbackRegistry.notifyCallbacks(this, 0, null)
    }

    /**
     * Implementers must supply this registry, since an interface holds no state.
     */
    val callbackRegistry: PropertyChangeRegistry
}
