// Stand-in for the XPopup library (not served by any registry here): popup placed next to an
// anchor view (XPopup.Builder.atView / E): below it, or above it when S() says so.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * Places the content below the anchor, or above it for position Top or when the content is taller
 * than the room below and there is more room above, clamped into the popup's bounds. With no
 * anchor, or one not attached to a window, it centres the content, whereas XPopup's
 * AttachPopupView throws an IllegalArgumentException asking for atView before show.
 */
public class AttachPopupView extends BasePopupView {
    private int anchorTop;
    private int anchorBottom;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** True for popups that span the full width (part-shadow popups). */
    protected boolean fillsWidth() {
        return false;
    }

    @Override
    protected void initPopupContent() {
        MaxSizeFrameLayout container = new MaxSizeFrameLayout(getContext());
        int width = fillsWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(container, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        contentView = container;
        int layout = getImplLayoutId();
        if (layout != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layout, container, false);
            container.addView(impl);
            Q = impl;
            P();
        }
        container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (g_4 == PopupStatus.Show) doAttach();
        });
    }

    /** Gives the content a default rounded white background when its layout has none. */
    public void P() {
        if (Q == null || Q.getBackground() != null) return;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        Q.setBackground(background);
    }

    /** True to put the content above the anchor (position Top, or too little room below). */
    public boolean S() {
        PopupPosition position = b_4 == null ? null : b_4.popupPosition;
        if (position == PopupPosition.Top) return true;
        if (position == PopupPosition.Bottom) return false;
        int height = contentView == null ? 0 : contentView.getMeasuredHeight();
        int below = getHeight() - anchorBottom;
        return height > below && anchorTop > below;
    }

    @Override
    protected void onPopupLaidOut() {
        doAttach();
    }

    private void doAttach() {
        View box = contentView;
        if (box == null) return;
        int width = fillsWidth() ? getWidth() : box.getMeasuredWidth();
        int height = box.getMeasuredHeight();
        View anchor = b_4 == null ? null : b_4.atView;
        int x;
        int y;
        if (anchor == null || !anchor.isAttachedToWindow()) {
            x = (getWidth() - width) / 2;
            y = (getHeight() - height) / 2;
        } else {
            int[] self = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(self);
            anchor.getLocationOnScreen(at);
            int anchorLeft = at[0] - self[0];
            anchorTop = at[1] - self[1];
            anchorBottom = anchorTop + anchor.getHeight();
            int offsetX = b_4.offsetX;
            int offsetY = b_4.offsetY;
            if (fillsWidth()) x = 0;
            else if (b_4.isCenterHorizontal) x = anchorLeft + anchor.getWidth() / 2 - width / 2 + offsetX;
            else x = anchorLeft + offsetX;
            y = S() ? anchorTop - height - offsetY : anchorBottom + offsetY;
        }
        x = Math.max(0, Math.min(x, Math.max(0, getWidth() - width)));
        y = Math.max(0, Math.min(y, Math.max(0, getHeight() - height)));
        box.setTranslationX(x - box.getLeft());
        box.setTranslationY(y - box.getTop());
    }
}
