/*
 * Inflates or wraps the banner layout and keeps typed references to its ConstraintLayout root, the
 * custom banner and the image view. Both inflate overloads end in bind. bind looks up each
 * required child by id and either returns a filled binding or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.CustomBanner;

import res.AppResources;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomBanner banner;

    @NonNull
    public final ImageView imageView;

    public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBanner banner,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.banner = banner;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view.
        // Attaching is done separately by addView, so bind receives the layout's own root either
        // way.
        View root = inflater.inflate(AppResources.Layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.banner;
            CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = AppResources.IdRes.banner_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with a
            // ClassCastException instead of the missing-id error.
            return new BannerBinding((ConstraintLayout) rootView, banner, imageView);
        }
        // Only a break reaches this point, so id still holds the lookup that failed. For example,
        // if the banner is found but banner_image is not, the message names banner_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
