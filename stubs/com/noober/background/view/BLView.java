// Stand-in for BackgroundLibrary's BLView (com.noober.background, not served by any registry here):
// a View whose background (and, for text views, text colors) come from its bl_* layout
// attributes, built by BLBackground.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.BLBackground;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BLBackground.apply(this, attrs);
    }
}
