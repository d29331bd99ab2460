/*
 * Wraps the text layout, whose root is a single TextView, with no child lookup: bind checks the
 * root for null, casts it and stores it as the only field.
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

public final class TextBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public TextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only. If attachToParent is true and parent is null, the
     * addView call throws.
     */
    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new TextBinding(textView);
    }

}
