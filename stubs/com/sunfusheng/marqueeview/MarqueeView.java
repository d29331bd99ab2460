// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served by any registry here): a
// ViewFlipper that shows each message of startWithList() in its own single-line TextView and
// flips to the next one every few seconds (ViewFlipper's own timer), sliding upwards.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;
    private static final float TEXT_SIZE_SP = 14f;
    private final List<CharSequence> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only ViewFlipper. This stub reads no marquee attributes, so the
     * interval, animation time, text size and white text color are fixed, unlike the library,
     * which takes them from attrs.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list != null) messages.addAll(list);
        for (CharSequence message : messages) {
            TextView tv = new TextView(getContext());
            tv.setText(message);
            tv.setTextColor(0xFFFFFFFF);
            tv.setTextSize(TEXT_SIZE_SP);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (messages.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            setFlipInterval(INTERVAL_MS);
            startFlipping();
        }
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_MS);
        return a;
    }
}
