// Stand-in for the XPopup library (not served by any registry here): popup whose content sits at
// the bottom of the screen, full width (drag-to-close is not offered).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        MaxSizeFrameLayout container = new MaxSizeFrameLayout(getContext());
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentView = container;
        int layout = getImplLayoutId();
        if (layout != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layout, container, false);
            LayoutParams lp = new LayoutParams(impl.getLayoutParams() != null ? impl.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.gravity = Gravity.BOTTOM;
            container.addView(impl, lp);
            Q = impl;
        }
    }
}
