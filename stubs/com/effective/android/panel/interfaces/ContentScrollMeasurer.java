// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// says how far a content view scrolls when a panel or the keyboard opens.
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
