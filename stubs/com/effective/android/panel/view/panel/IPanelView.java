// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// a panel that a PanelSwitchHelper can show in place of the soft keyboard.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the view whose click opens this panel. */
    int getBindingTriggerViewId();

    /** Whether a second click on the trigger goes back to the keyboard. */
    boolean isTriggerViewCanToggle();
}
