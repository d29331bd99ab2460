/*
 * Wraps a layout whose root is itself a BLTextView. inflate loads the layout, optionally adds it
 * to a parent, then hands the view to bind, which casts the root and stores that one instance in
 * both textView and textViewAlias. getRoot returns the same view, so all three accessors refer to
 * one object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.noober.background.view.BLTextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 与 include_bl_text_view.xml（layout 根为 BLTextView）匹配的独立 ViewBinding。
 */
public final class BlTextBinding implements ViewBinding {

    @NonNull
    public final BLTextView textView;
    @NonNull
    public final BLTextView textViewAlias;

    public BlTextBinding(@NonNull BLTextView textView, @NonNull BLTextView textViewAlias) {
        this.textView = textView;
        this.textViewAlias = textViewAlias;
    }

    @NonNull
    public static BlTextBinding bind(@NonNull android.view.View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the root is any other view type. No child lookup
        // is needed, since the root is the only view bound.
        BLTextView view = (BLTextView) rootView;
        return new BlTextBinding(view, view);
    }

    @NonNull
    public static BlTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int res = AppResources.LayoutRes.include_bl_text_view;
        View view = inflater.inflate(res, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BlTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public BLTextView getRoot() {
        return textView;
    }
}
