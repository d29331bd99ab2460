/*
 * Inflates or wraps the image_text_layout layout and exposes its ConstraintLayout root, two images
 * and three texts. bind first casts the root, then looks up the five children in order and throws
 * naming the first missing id, so a returned binding has every field set. The root is exposed
 * twice, as rootView and as contentLayout.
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

public final class ImageTextLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the one cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public ImageTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                                  @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                  @NonNull TextView firstText, @NonNull TextView secondText,
                                  @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens on the next lines and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.image_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextLayoutBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all five children are present, without reaching the
        // missing-view check.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id tracks the view being looked up. After a failed lookup it still holds that view's id
        // for the message below.
        int id = AppResources.IdRes.first_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = AppResources.IdRes.second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = AppResources.IdRes.first_text;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = AppResources.IdRes.second_text;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        // thirdText is checked last, so a layout missing both secondText and
                        // thirdText reports only second_text, the earlier one.
                        id = AppResources.IdRes.third_text;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            return new ImageTextLayoutBinding((ConstraintLayout) rootView, contentLayout, firstImage, secondImage, firstText, secondText, thirdText);
                        }
                    }
                }
            }
        }
        // Only reached when one lookup returned null; the resource name of the id current at that
        // point is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
