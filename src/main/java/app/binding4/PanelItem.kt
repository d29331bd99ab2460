/*
 * A BindingBase that also reports whether it is enabled and active, and the resource id of its
 * trigger view.
 */
package app.binding4

import androidx.annotation.IdRes
import app.binding.BindingBase

interface PanelItem : BindingBase {
    fun isBindingEnabled(): Boolean
    fun isBindingActive(): Boolean

    @IdRes fun getBindingTriggerViewId(): Int
}
