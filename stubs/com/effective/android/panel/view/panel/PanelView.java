// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// one panel inside a PanelContainer. Its trigger view comes from the layout attribute
// app:panel_trigger (and app:panel_toggle), read by name so no library R is needed.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private int triggerViewId = View.NO_ID;
    private boolean toggle = true;

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            triggerViewId = attrs.getAttributeResourceValue(NS, "panel_trigger", View.NO_ID);
            toggle = attrs.getAttributeBooleanValue(NS, "panel_toggle", true);
        }
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    public void setBindingTriggerViewId(int id) {
        this.triggerViewId = id;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return toggle;
    }
}
