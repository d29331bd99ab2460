// Stand-in for the XPopup library (not served by any registry here): container that caps its
// measured size (popup max width / max height; 0 = no cap).
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

class MaxSizeFrameLayout extends FrameLayout {
    private int maxWidth;
    private int maxHeight;

    MaxSizeFrameLayout(Context context) {
        super(context);
    }

    void setMaxSize(int maxWidth, int maxHeight) {
        if (this.maxWidth != maxWidth || this.maxHeight != maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
    }

    private static int cap(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
