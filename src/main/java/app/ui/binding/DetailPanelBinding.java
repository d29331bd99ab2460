/*
 * Binds the root_layer_bar_layer_dtxt layout: a ConstraintLayout root with two plain views, a
 * LinearLayout and three text views. inflate creates the tree and hands it to bind. bind looks
 * each child up in a fixed order and throws with the resource name of the first absent one. The
 * fields are final, so a binding always refers to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so no widget-specific methods are available on it without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final TextView summary;

    /**
     * Filled from the view whose ID is detailTitle, not tvTitle, so renaming either side must keep
     * bind in step.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull LinearLayout panel, @NonNull TextView summary,
            @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.panel = panel;
        this.summary = summary;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it only uses parent for layout params; a true attachToParent
        // adds the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.root_layer_bar_layer_dtxt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // Lookups run divider1, divider2, panel, summary, detailTitle, tvValue, and id records the
        // current one, so when the block is broken out of, the message names the first missing
        // view in that order.
        int id;
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.detailTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // All six children are non-null at this point; only the root cast can still fail, with
            // a ClassCastException if the root is not a ConstraintLayout.
            return new DetailPanelBinding((ConstraintLayout) rootView, divider1, divider2, panel,
                    summary, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
