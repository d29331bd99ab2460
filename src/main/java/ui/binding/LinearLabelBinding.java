/*
 * Binds the linear_label layout, a LinearLayout root with one required text view. inflate creates
 * the tree and calls bind, which throws if the text view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class LinearLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public LinearLabelBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to size the root; attaching is left to the flag below.
        View root = inflater.inflate(AppResources.LayoutIds.linear_label, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLabelBinding bind(@NonNull View rootView) {
        // With a single lookup there is nothing to trace: the error always names label_view when
        // it fails.
        int viewId = AppResources.IdRes.label_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textView != null) {
            // The root's LinearLayout cast runs only after the text view is found.
            return new LinearLabelBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
