// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// holds the PanelViews; shows one of them (at the requested height) or none.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<IPanelView> getPanels() {
        List<IPanelView> panels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPanelView) panels.add((IPanelView) child);
        }
        return panels;
    }

    /** Shows {@code panel} alone at {@code height} px (a height <= 0 keeps its own height). */
    public void showPanel(IPanelView panel, int height) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        if (height > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = height;
                setLayoutParams(lp);
            }
        }
        setVisibility(VISIBLE);
    }

    public void hidePanels() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(GONE);
        setVisibility(GONE);
    }
}
