/*
 * Holds typed references to the card layout's root and its three child views, so callers avoid
 * repeated lookups. Either inflate builds the layout and passes the new view to bind, or bind runs
 * directly on an existing view. bind resolves each child by ID and creates the instance only when
 * all three are found. The one-argument inflate delegates with no parent and no attachment.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class CardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    public CardBinding(@NonNull ConstraintLayout rootLayout,
                       @NonNull ImageView iconImage,
                       @NonNull TextView titleText,
                       @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params for
        // the root. The view is added only when requested below, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardBinding bind(@NonNull View root) {
        // id always holds the last ID looked up, so when a lookup returns null the message below
        // names the first missing view. For example, if the icon is found but the title is absent,
        // id is left at title_text.
        int id = AppResources.IdRes.icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage != null) {
            id = AppResources.IdRes.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = AppResources.IdRes.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (subtitleText != null) {
                    // The root is cast rather than looked up, so this throws ClassCastException if
                    // the view is not a ConstraintLayout.
                    return new CardBinding((ConstraintLayout) root, iconImage, titleText, subtitleText);
                }
            }
        }
        // Only reached after a failed lookup. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
