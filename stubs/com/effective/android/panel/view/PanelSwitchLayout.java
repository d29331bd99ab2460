// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served by any registry here):
// the vertical layout that holds the content and a PanelContainer, and knows its window. The
// static t()/K() are the window accessors under the names the app calls.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.effective.android.panel.view.panel.PanelContainer;

public class PanelSwitchLayout extends LinearLayout {
    private Window window;

    public PanelSwitchLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** The window of this layout (a plain getWindow() would clash with a hidden View method). */
    public static Window t(PanelSwitchLayout layout) {
        return layout.window;
    }

    public static void K(PanelSwitchLayout layout, Window window) {
        layout.window = window;
    }

    public PanelContainer findPanelContainer() {
        return find(this, PanelContainer.class);
    }

    /** The first EditText inside the content (outside the panels), or null. */
    public EditText findEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelContainer) continue;
            EditText e = find(child, EditText.class);
            if (e != null) return e;
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
