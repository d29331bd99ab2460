/*
 * Binds the layout_imgbtn_imgbtn_cl layout, a ConstraintLayout root with two image views. inflate
 * creates the tree, and bind resolves action1 then action2, throwing with the resource name of
 * whichever is missing first.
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

import app.R;

public final class ImagePairBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView action1;

    @NonNull
    public final ImageView action2;

    public ImagePairBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView action1,
            @NonNull ImageView action2) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not delegated to the inflater; the root is added manually below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_imgbtn_imgbtn_cl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding2 bind(@NonNull View rootView) {
        // If action1 is found but action2 is not, id is R.id.action2 when the labeled block exits,
        // and that name ends up in the exception message.
        int id;
        missingId: {
            id = R.id.action1;
            ImageView action1 = ViewBindings.findChildViewById(rootView, id);
            if (action1 == null) {
                break missingId;
            }

            id = R.id.action2;
            ImageView action2 = ViewBindings.findChildViewById(rootView, id);
            if (action2 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; the cast has no type check before it.
            return new ImagePairBinding2((ConstraintLayout) rootView, action1, action2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
