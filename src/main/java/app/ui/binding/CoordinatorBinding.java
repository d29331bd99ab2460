/*
 * Wraps a layout whose root is a CoordinatorLayout and that has no looked-up children. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind, which only rejects null
 * and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public CoordinatorBinding(
            @NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given false, so the parent only supplies layout params. Adding happens
        // below, and a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(app.AppResources.Layout.coordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new CoordinatorBinding((CoordinatorLayout) rootView);
    }
}
