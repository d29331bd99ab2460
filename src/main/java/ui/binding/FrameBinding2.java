/*
 * Wraps the frame layout's root FrameLayout in a ViewBinding. inflate creates the view, optionally
 * adds it to a parent, and passes it to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.AppResources;

import java.util.Objects;

public final class FrameBinding2 implements ViewBinding {
    @NonNull public final FrameLayout rootFrame;
    @NonNull public final FrameLayout frameContent;

    public FrameBinding2(@NonNull FrameLayout rootFrame, @NonNull FrameLayout frameContent) {
        this.rootFrame = rootFrame;
        this.frameContent = frameContent;
    }

    @NonNull
    public static FrameBinding2 inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.frame, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameBinding2 bind(@NonNull View root) {
        // No child lookup happens here. The root itself is cast and stored in both fields, so
        // rootFrame and frameContent are the same object. A root that is not a FrameLayout fails
        // with ClassCastException.
        Objects.requireNonNull(root, "rootView");
        FrameLayout frameLayout = (FrameLayout) root;
        return new FrameBinding2(frameLayout, frameLayout);
    }

    @NonNull
    public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
