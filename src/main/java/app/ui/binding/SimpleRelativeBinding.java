/*
 * Wraps the layout_simple_relative_test layout, which has a RelativeLayout root and no bound
 * children, so bind only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SimpleRelativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SimpleRelativeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRelativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent adds the root below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_simple_relative_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRelativeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws a ClassCastException here; a null root is caught by the
        // check above first and reports "rootView" instead.
        return new SimpleRelativeBinding((RelativeLayout) rootView);
    }
}
