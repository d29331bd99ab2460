/*
 * Binds the view_txt_txt layout, a LinearLayout root with two text views taken from the IDs
 * pairTitle and pairText. bind exposes the root twice, as rootView and as panel, so both fields
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panel,
            @NonNull TextView tvTitle, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.panel = panel;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_txt_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearPairBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException even when both text views exist.
        LinearLayout panel = (LinearLayout) rootView;

        int id;
        // id tracks the lookup in progress; if pairTitle resolves but pairText does not, the block
        // exits with id set to R.id.pairText and the message names it.
        missingId: {
            id = R.id.pairTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.pairText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new LinearPairBinding((LinearLayout) rootView, panel, tvTitle, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
