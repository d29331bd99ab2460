// Stand-in for the XPopup library (not served by any registry here): full-width popup attached
// under (or above) its anchor view, with the backdrop around it.
package com.lxj.xpopup.impl;

import android.content.Context;


import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected boolean fillsWidth() {
        return true;
    }

    @Override
    public void P() {
        // Full-width panels keep their own background.
    }
}
