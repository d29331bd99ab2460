/*
 * Binds the icon_text layout: a ConstraintLayout root containing a LinearLayout, an ImageView and
 * a TextView. Callers obtain an instance through inflate, inflateAttached, or bind on an existing
 * view. bind checks all three children and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    public IconTextBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = constraintLayout;
        this.contentLayout = linearLayout;
        this.iconImage = imageView;
        this.nameText = textView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // Lookups run in the order contentLayout, iconImage, nameText; only the first missing one
        // is reported, because the chain stops there and i still holds its id.
        int i = IdRes.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = IdRes.iconImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdRes.nameText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The view passed in becomes the root and must be a ConstraintLayout,
                    // otherwise the cast throws ClassCastException.
                    return new IconTextBinding((ConstraintLayout) view, linearLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent lets its layout params apply, while attachToRoot false keeps the
        // returned view the new root rather than the parent.
        View inflate = layoutInflater.inflate(LayoutRes.icon_text, viewGroup, false);
        // A true z with a null parent fails on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
