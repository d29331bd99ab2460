// Stand-in for the XPopup library (not served by any registry here): popup whose content fills
// the whole window (no backdrop).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int layout = getImplLayoutId();
        if (layout == 0) return;
        View impl = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(impl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Q = impl;
        contentView = impl;
    }

    @Override
    protected void applyBackground() {
        setBackgroundColor(0);
    }
}
