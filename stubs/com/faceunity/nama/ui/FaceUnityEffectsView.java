// Stand-in for the FaceUnity Nama demo UI's FaceUnityEffectsView (part of the licensed FaceUnity SDK; not
// served by any registry): a plain FrameLayout holding the "beauty" on/off check box and the data factory the
// app binds to it. There are no effect panels and nothing is rendered.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;

public class FaceUnityEffectsView extends FrameLayout {
    private final CheckBox beautyCheckBox;
    private Object dataFactory;

    public FaceUnityEffectsView(Context context) {
        this(context, null);
    }

    public FaceUnityEffectsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceUnityEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        beautyCheckBox = new CheckBox(context);
        addView(beautyCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds the app's effect data factory (own facedata.FaceUnityDataFactory; typed Object so this file
     * compiles without it). Obfuscated name kept from the caller.
     */
    public void d(Object dataFactory) {
        this.dataFactory = dataFactory;
    }

    public CheckBox getBeautyCheckBox() {
        return beautyCheckBox;
    }
}
