package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import g.o0_2;
import g.q0;

import c4.c_2;
import c4.d_2;

import app.AppResources;

/**
 * Binding for the card layout: a ConstraintLayout root with an icon, a title and a subtitle, all
 * required.
 */
public final class CardBinding implements c_2 {
    @o0_2 public final ConstraintLayout rootLayout;
    @o0_2 public final ImageView iconImage;
    @o0_2 public final TextView titleText;
    @o0_2 public final TextView subtitleText;

    public CardBinding(@o0_2 ConstraintLayout rootLayout,
                       @o0_2 ImageView iconImage,
                       @o0_2 TextView titleText,
                       @o0_2 TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @o0_2
    public static CardBinding inflate(@o0_2 LayoutInflater inflater,
                                      @q0 ViewGroup parent,
                                      boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static CardBinding bind(@o0_2 View root) {
        int id = AppResources.IdRes.icon_image;
        // Lookups stop at the first missing view; id is updated before each so the error names it.
        ImageView iconImage = (ImageView) d_2.a(root, id);
        if (iconImage != null) {
            id = AppResources.IdRes.title_text;
            TextView titleText = (TextView) d_2.a(root, id);
            if (titleText != null) {
                id = AppResources.IdRes.subtitle_text;
                TextView subtitleText = (TextView) d_2.a(root, id);
                if (subtitleText != null) {
                    // The root cast happens only once all three children are found.
                    return new CardBinding((ConstraintLayout) root, iconImage, titleText, subtitleText);
                }
            }
        }
        // Reports only the first absent view even if several are missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @o0_2
    public static CardBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
