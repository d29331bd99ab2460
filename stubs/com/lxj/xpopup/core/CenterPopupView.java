// Stand-in for the XPopup library (not served by any registry here): popup whose content sits in
// the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        MaxSizeFrameLayout container = new MaxSizeFrameLayout(getContext());
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        contentView = container;
        int layout = getImplLayoutId();
        if (layout != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layout, container, false);
            container.addView(impl);
            Q = impl;
        }
    }
}
