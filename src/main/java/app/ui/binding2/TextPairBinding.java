/*
 * Wraps a layout whose root view is itself a TextView. bind does no child lookups, so root and
 * valueText are the same object. inflate and inflateAndAttach build the textPair layout and pass
 * the root to bind.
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

/**
 * 文字条目
 * 根视图本身即为文字控件
 */
public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final TextView root;
    @NonNull
    public final TextView valueText;

    public TextPairBinding(@NonNull TextView root, @NonNull TextView valueText) {
        this.root = root;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView". A root that is not a TextView
        // fails at the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        // The same TextView fills both fields, so text set through valueText replaces the text of
        // root.
        return new TextPairBinding(textView, textView);
    }

    @NonNull
    public static TextPairBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.textPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a failed cast in bind leaves the view already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
