/*
 * Inflates or wraps the image_text layout and exposes its ConstraintLayout root with two image
 * views and two text views. bind resolves the four children one at a time in a fixed order and
 * stops at the first one that is missing. Only then does it cast the root and build the binding,
 * so every field of a returned binding is non-null.
 */
package app.ui.binding2;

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

import app.config.AppResources;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
                            @NonNull ImageView secondImage, @NonNull TextView firstText,
                            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // id acts as a cursor: each step overwrites it before its lookup, so when a lookup returns
        // null, the id left in it is the one reported by the exception below.
        int id = AppResources.IdRes.image;
        // firstImage is looked up with the shared image id rather than an image_text-prefixed one;
        // ManyTextBinding uses the same id for its image.
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = AppResources.IdRes.image_text_second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = AppResources.IdRes.image_text_first_text;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = AppResources.IdRes.image_text_second_text;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        return new ImageTextBinding((ConstraintLayout) rootView, firstImage, secondImage, firstText, secondText);
                    }
                }
            }
        }
        // Reached by falling out of any failed check. For example, if both images and firstText
        // are found but secondText is not, id holds image_text_second_text and that name appears
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
