// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// gives the height of one panel before the keyboard height is known. The app implements it under
// the obfuscated names a() = getTargetPanelDefaultHeight, b() = synchronizeKeyboardHeight,
// c() = getPanelTriggerId.
package com.effective.android.panel.interfaces;

public interface PanelHeightMeasurer {
    int a();

    boolean b();

    int c();

    default int getTargetPanelDefaultHeight() {
        return a();
    }

    default boolean synchronizeKeyboardHeight() {
        return b();
    }

    default int getPanelTriggerId() {
        return c();
    }
}
