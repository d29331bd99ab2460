/*
 * Inflates or binds the image item layout and holds its LinearLayout root and the single ImageView
 * below it. Both inflate overloads end in bind, so a returned binding always has both references
 * set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class ImageItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    public ImageItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the item, not parent. attachToParent true
        // relies on a non-null parent for addView.
        View root = inflater.inflate(AppResources.LayoutRes.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding2 bind(@NonNull View rootView) {
        int id = AppResources.IdRes.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // With one required child there is no labeled block: the id is already known, so its
            // resource name goes straight into the thrown message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ImageItemBinding2((LinearLayout) rootView, image);
    }
}
