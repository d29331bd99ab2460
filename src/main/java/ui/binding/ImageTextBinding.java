/*
 * Wraps the image_text layout, a ConstraintLayout root with one image and three text views, in
 * typed fields. inflate creates and optionally attaches the tree, then bind looks up the four
 * children in order and throws if any is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to size the root; attaching waits for the flag check
        // so the view is never added twice.
        View root = inflater.inflate(AppResources.LayoutIds.image_text, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Only the last id assigned survives a failed check. If label_text is missing, viewId is
        // still label_text when the chain falls through, and that name appears in the message.
        int viewId = AppResources.IdRes.icon_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = AppResources.IdRes.label_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                // time_text is stored as subtitleText and label_text as titleText, so the field
                // names do not match the layout ids.
                viewId = AppResources.IdRes.time_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (subtitleText != null) {
                    viewId = AppResources.IdRes.footer_text;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (footerText != null) {
                        // The root's ConstraintLayout cast runs only here, after every child was
                        // found.
                        return new ImageTextBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText, footerText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
