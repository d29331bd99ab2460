/*
 * Binds a ConstraintLayout root to the two ImageViews and the RecyclerView inside it, so callers
 * can reach them without repeated lookups. inflate and inflateAndAttach inflate the
 * constraintImagesRecycler layout and hand its root to bind. bind resolves each child by id and
 * either builds the binding or throws. All fields are final and set once in the constructor, so a
 * binding always points at the view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

/**
 * 双图加条目列表
 */
public final class ConstraintImagesRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView list;

    public ConstraintImagesRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull RecyclerView list) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.list = list;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintImagesRecyclerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, in the order firstImage, secondImage, imagesList.
        // When a lookup returns null, control falls to the throw below with id still holding that
        // view's id, so the message names the first missing view and later ones are never
        // searched.
        int id = AppResources.IdRes.firstImage;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = AppResources.IdRes.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = AppResources.IdRes.imagesList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different top-level
                    // view fails here with ClassCastException even when all three children are
                    // found.
                    return new ConstraintImagesRecyclerBinding((ConstraintLayout) rootView, firstImage, secondImage, list);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ConstraintImagesRecyclerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root, while the explicit addView keeps attachment under the caller's flag. parent
        // must be non-null whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(AppResources.LayoutRes.constraintImagesRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImagesRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
