// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here).
// Written in Kotlin because the app configures it with Kotlin DSL blocks (lambdas with receiver),
// which a Java class cannot declare. It switches the PanelSwitchLayout under the root between
// three plain states: nothing open, the soft keyboard (focus + IME on the layout's EditText), or
// one PanelView (shown in the PanelContainer, keyboard hidden); clicking a panel's trigger view
// opens it (a second click goes back to the keyboard). Listeners hear every change.
// Obfuscated names the app calls: Builder.E(b) = contentScrollOutsideEnable(b), Builder.o() =
// build(); DSL a{} = onKeyboard, f{} = onNone, g{} = onPanel, d{} = getScrollViewId;
// helper h() / b() = resetState().
package com.effective.android.panel

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.PanelHeightMeasurer
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer

class PanelSwitchHelper private constructor(builder: Builder) {

    private val window: Window = builder.window
    private val root: View = builder.root
    private val panelListeners = builder.panelListeners.toList()
    private val focusListeners = builder.focusListeners.toList()
    private val clickListeners = builder.clickListeners.toList()
    private val heightMeasurers = builder.heightMeasurers.toList()
    /**
     * In this stub the scroll measurers, contentScrollOutsideEnable and logTrack are only kept.
     * Content never scrolls when a panel or the keyboard opens, and nothing is logged, unlike the
     * library, which uses them for both.
     */
    val contentScrollMeasurers: List<ContentScrollMeasurer> = builder.scrollMeasurers.toList()
    val contentScrollOutsideEnable: Boolean = builder.contentScrollOutsideEnable
    val logTrack: Boolean = builder.logTrack

    private val switchLayout: PanelSwitchLayout? = find(root, PanelSwitchLayout::class.java)
    private val container: PanelContainer? = switchLayout?.findPanelContainer()
    private val editText: EditText? = switchLayout?.findEditText()

    /** Currently open panel, when the state is PANEL. */
    private var openPanel: IPanelView? = null
    private var state = STATE_NONE

    /**
     * Nothing here watches the window for the soft keyboard opening or closing, unlike the
     * library, which tracks the keyboard and its height. The state changes only through these
     * listeners and the public calls, so a keyboard that the system dismisses leaves the state at
     * keyboard.
     */
    init {
        switchLayout?.let { PanelSwitchLayout.K(it, window) }
        container?.hidePanels()
        editText?.setOnFocusChangeListener { v, hasFocus ->
            focusListeners.forEach { it.focusChange?.invoke(v, hasFocus) }
            if (hasFocus && state != STATE_KEYBOARD) toKeyboardState()
        }
        editText?.setOnClickListener { v ->
            clickListeners.forEach { it.clickBefore?.invoke(v) }
            if (state != STATE_KEYBOARD) toKeyboardState()
        }
        container?.panels?.forEach { panel ->
            val trigger = root.findViewById<View>(panel.bindingTriggerViewId)
            trigger?.setOnClickListener { v ->
                clickListeners.forEach { it.clickBefore?.invoke(v) }
                if (state != STATE_PANEL || openPanel !== panel) {
                    toPanelState(panel)
                } else if (panel.isTriggerViewCanToggle) {
                    toKeyboardState()
                }
            }
        }
    }

    /** Focuses the input and shows the soft keyboard. */
    @JvmOverloads
    fun toKeyboardState(async: Boolean = false) {
        container?.hidePanels()
        openPanel = null
        state = STATE_KEYBOARD
        val edit = editText
        if (edit != null) {
            edit.requestFocus()
            val show = Runnable { imm()?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT) }
            if (async) edit.post(show) else show.run()
        }
        panelListeners.forEach { it.keyboard?.invoke() }
    }

    /** Hides the keyboard and shows [panel] in the panel container. */
    fun toPanelState(panel: IPanelView) {
        hideKeyboard()
        val c = container
        val view = panel as? View
        val oldWidth = c?.width ?: 0
        val oldHeight = c?.height ?: 0
        // The height comes only from a measurer whose trigger id matches, or else it is 0 and the
        // panel keeps its own height. synchronizeKeyboardHeight is never asked and the keyboard's
        // height is never used, unlike the library, which sizes panels to it.
        val height = heightMeasurers.firstOrNull { it.c() == panel.bindingTriggerViewId }?.a() ?: 0
        c?.showPanel(panel, height)
        openPanel = panel
        state = STATE_PANEL
        panelListeners.forEach { it.panel?.invoke(panel) }
        val newHeight = if (height > 0) height else view?.height ?: 0
        val portrait = root.resources.configuration.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
        panelListeners.forEach {
            it.panelSizeChange?.invoke(panel, portrait, oldWidth, oldHeight, c?.width ?: 0, newHeight)
        }
    }

    /** Closes the keyboard and any panel. */
    fun resetState() {
        hideKeyboard()
        container?.hidePanels()
        editText?.clearFocus()
        openPanel = null
        if (state != STATE_NONE) {
            state = STATE_NONE
            panelListeners.forEach { it.none?.invoke() }
        }
    }

    /** Closes what is open; true when something was open (the back press is consumed). */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        resetState()
        return true
    }

    fun h() = resetState()

    fun b() = resetState()

    private fun imm(): InputMethodManager? =
        root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private fun hideKeyboard() {
        imm()?.hideSoftInputFromWindow((editText ?: root).windowToken, 0)
    }

    class Builder(internal val window: Window, internal val root: View) {
        internal val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val focusListeners = mutableListOf<OnEditFocusChangeListenerBuilder>()
        internal val clickListeners = mutableListOf<OnViewClickListenerBuilder>()
        internal val heightMeasurers = mutableListOf<PanelHeightMeasurer>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurer>()
        internal var contentScrollOutsideEnable = true
        internal var logTrack = false

        constructor(fragment: Fragment) : this(fragment.requireActivity().window, fragment.requireView())

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit): Builder = apply {
            panelListeners += OnPanelChangeListenerBuilder().apply(block)
        }

        fun addEditTextFocusChangeListener(block: OnEditFocusChangeListenerBuilder.() -> Unit): Builder = apply {
            focusListeners += OnEditFocusChangeListenerBuilder().apply(block)
        }

        fun addViewClickListener(block: OnViewClickListenerBuilder.() -> Unit): Builder = apply {
            clickListeners += OnViewClickListenerBuilder().apply(block)
        }

        fun addPanelHeightMeasurer(measurer: PanelHeightMeasurer): Builder = apply { heightMeasurers += measurer }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer): Builder = apply { scrollMeasurers += measurer }

        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit): Builder = apply {
            scrollMeasurers += ContentScrollMeasurerBuilder().apply(block)
        }

        fun contentScrollOutsideEnable(enable: Boolean): Builder = apply { contentScrollOutsideEnable = enable }

        fun E(enable: Boolean): Builder = contentScrollOutsideEnable(enable)

        fun logTrack(enable: Boolean): Builder = apply { logTrack = enable }

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(this)
            if (showKeyboard) helper.toKeyboardState(true)
            return helper
        }

        fun o(): PanelSwitchHelper = build()
    }

    class OnPanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null
        internal var panel: ((IPanelView?) -> Unit)? = null
        internal var panelSizeChange: ((IPanelView?, Boolean, Int, Int, Int, Int) -> Unit)? = null

        fun onKeyboard(block: () -> Unit) { keyboard = block }

        fun onNone(block: () -> Unit) { none = block }

        fun onPanel(block: (IPanelView?) -> Unit) { panel = block }

        /** (panel, portrait, oldWidth, oldHeight, width, height) */
        fun onPanelSizeChange(block: (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit) { panelSizeChange = block }

        fun a(block: () -> Unit) = onKeyboard(block)

        fun f(block: () -> Unit) = onNone(block)

        fun g(block: (IPanelView?) -> Unit) = onPanel(block)
    }

    class OnEditFocusChangeListenerBuilder {
        internal var focusChange: ((View?, Boolean) -> Unit)? = null

        fun onFocusChange(block: (View?, Boolean) -> Unit) { focusChange = block }
    }

    class OnViewClickListenerBuilder {
        internal var clickBefore: ((View?) -> Unit)? = null

        fun onClickBefore(block: (View?) -> Unit) { clickBefore = block }
    }

    class ContentScrollMeasurerBuilder : ContentScrollMeasurer {
        private var distance: ((Int) -> Int)? = null
        private var viewId: (() -> Int)? = null

        fun getScrollDistance(block: (Int) -> Int) { distance = block }

        fun getScrollViewId(block: () -> Int) { viewId = block }

        fun d(block: () -> Int) = getScrollViewId(block)

        override fun getScrollDistance(defaultDistance: Int): Int = distance?.invoke(defaultDistance) ?: defaultDistance

        override fun getScrollViewId(): Int = viewId?.invoke() ?: View.NO_ID
    }

    private companion object {
        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
        const val STATE_PANEL = 1

        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is android.view.ViewGroup) {
                for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            }
            return null
        }
    }
}
