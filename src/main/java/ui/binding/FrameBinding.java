/*
 * Wraps an inflated frame layout whose root is a FrameLayout. No children are looked up, so the
 * binding holds only the root, stored in both fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * View binding for the frame layout; the root frame is also exposed as {@link #secondaryContainer}.
 */
public final class FrameBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final FrameLayout secondaryContainer;

    public FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondaryContainer) {
        this.rootView = rootView;
        this.secondaryContainer = secondaryContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout root = (FrameLayout) rootView;
        // Both fields get the same root, so secondaryContainer and rootView are one object.
        return new FrameBinding(root, root);
    }
}
