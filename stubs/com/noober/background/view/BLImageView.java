// Stand-in for BackgroundLibrary's BLImageView (com.noober.background, not served by any registry here):
// a AppCompatImageView whose background (and, for text views, text colors) come from its bl_* layout
// attributes, built by BLBackground.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.BLBackground;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BLBackground.apply(this, attrs);
    }
}
