/*
 * Binds the icon-text layout: a ConstraintLayout root holding an ImageView and two TextViews.
 * Inflation feeds the root into bind, which finds ivIcon, tvFirst and tvSecond by id in that
 * order. The binding is constructed only if all three exist; otherwise bind throws with the name
 * of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for layout params but not attached by the inflater, so the
        // returned view is the layout root that bind must receive.
        View root = inflater.inflate(AppResources.LayoutIds.iconText, parent, false);
        if (attachToParent) {
            // Attaching is manual, and a true flag with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.ivIcon;
        // id is reassigned before each lookup, so breaking here on a null result lets the throw
        // below report the id that failed. On success, the cast requires a ConstraintLayout root.
        missingId: {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvFirst;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSecond;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            return new IconTextBinding((ConstraintLayout) rootView, ivIcon, tvFirst, tvSecond);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
