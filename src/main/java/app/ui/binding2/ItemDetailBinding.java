/*
 * Binds the item_detail layout: a ConstraintLayout root holding one image and four text views.
 * bind looks them up in a fixed order, detail_image, then the three detail texts, then label_text,
 * each lookup nested under the previous success. It builds the binding only when all five exist.
 * inflate creates the tree detached or attached and always goes through bind, so a binding never
 * holds a null child.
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

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView detailImage;

    @NonNull
    public final TextView firstDetailText;

    @NonNull
    public final TextView secondDetailText;

    @NonNull
    public final TextView thirdDetailText;

    @NonNull
    public final TextView labelText;

    public ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailImage, @NonNull TextView firstDetailText, @NonNull TextView secondDetailText, @NonNull TextView thirdDetailText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.detailImage = detailImage;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // viewId tracks the current lookup and is overwritten before each search, so the throw
        // below reports the first absent id. For example, if third_detail_text is missing, the
        // message names it and label_text is never looked up.
        int viewId = AppResources.IdRes.detail_image;
        ImageView detailImage = ViewBindings.findChildViewById(rootView, viewId);
        if (detailImage != null) {
            viewId = AppResources.IdRes.first_detail_text;
            TextView firstDetailText = ViewBindings.findChildViewById(rootView, viewId);
            if (firstDetailText != null) {
                viewId = AppResources.IdRes.second_detail_text;
                TextView secondDetailText = ViewBindings.findChildViewById(rootView, viewId);
                if (secondDetailText != null) {
                    viewId = AppResources.IdRes.third_detail_text;
                    TextView thirdDetailText = ViewBindings.findChildViewById(rootView, viewId);
                    if (thirdDetailText != null) {
                        viewId = AppResources.IdRes.label_text;
                        TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
                        if (labelText != null) {
                            // The root cast comes last, so a root of another type throws
                            // ClassCastException even when all five children exist.
                            return new ItemDetailBinding((ConstraintLayout) rootView, detailImage, firstDetailText, secondDetailText, thirdDetailText, labelText);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName resolves the stored id to its name
        // through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only, and the root is added below when requested;
        // that path needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
