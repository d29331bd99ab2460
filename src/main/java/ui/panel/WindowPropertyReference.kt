/*
 * Describes PanelSwitchLayout's window property as a mutable Kotlin property reference bound to
 * one layout. It reports the name "window", the getter signature getWindow and PanelSwitchLayout
 * as its owner.
 */
package ui.panel

import android.view.Window
import com.effective.android.panel.view.PanelSwitchLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class WindowPropertyReference(receiver: PanelSwitchLayout) : MutablePropertyReference0(receiver) {
    /**
     * Reads and writes go through static PanelSwitchLayout methods, each passed the bound
     * receiver.
     */
    override fun get(): Any? {
        return PanelSwitchLayout.t(receiver as PanelSwitchLayout)
    }

    /**
     * Casts the value to a nullable Window, so a value of any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        PanelSwitchLayout.K(receiver as PanelSwitchLayout, value as Window?)
    }

    override fun getSignature(): String {
        return "getWindow()Landroid/view/Window;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PanelSwitchLayout::class.java)
    }

    override fun getName(): String {
        return "window"
    }

}
