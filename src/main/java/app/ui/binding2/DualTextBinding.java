/*
 * Wraps the dual_text layout, whose root is itself a TextView, and exposes that one view under two
 * fields. bind does no child lookup: it casts the root and stores it as both rootView and
 * firstText, so the two fields always refer to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.config.AppResources;

import java.util.Objects;

public final class DualTextBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView firstText;

    public DualTextBinding(@NonNull TextView rootView,
                           @NonNull TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming rootView, before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other view type throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new DualTextBinding(textView, textView);
    }

}
