/*
 * Holds typed references to the views of the badge_item layout: a RelativeLayout root with two
 * ImageViews and a TextView. Both inflate paths build the layout and pass the new root to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first one
 * it cannot find. All fields are final and set once in the constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class BadgeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    /**
     * Arguments follow the order in which bind finds the views, so the text view comes third and
     * the badge image fourth, unlike the field order.
     */
    public BadgeItemBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull ImageView imageView2) {
        this.root = relativeLayout;
        this.iconImage = imageView;
        this.nameText = textView;
        this.badgeImage = imageView2;
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View view) {
        // The id in i is updated before each lookup, so when a lookup returns null the exception
        // message names exactly that id.
        int i = IdRes.iconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdRes.nameText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = IdRes.badgeImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    // The root itself is cast, not searched for; a root that is not a
                    // RelativeLayout throws ClassCastException here.
                    return new BadgeItemBinding((RelativeLayout) view, imageView, textView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BadgeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static BadgeItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the call returns the new item root, which is what bind needs,
        // while a non-null parent still supplies layout params.
        View inflate = layoutInflater.inflate(LayoutRes.badge_item, viewGroup, false);
        // When z is true the parent must be non-null, since the view is added to it here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
