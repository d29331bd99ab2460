/*
 * Wraps the views of the dual_text layout in one object: inflate creates the layout and hands its
 * root to bind, which looks up the two labels by id and stores them with the root in final fields.
 * bind returns an instance only when both lookups succeed and otherwise throws.
 */
package ui.binding;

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

public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView labelLeft;

    @NonNull
    public final TextView labelRight;

    public DualTextBinding(@NonNull LinearLayout root, @NonNull TextView labelLeft,
            @NonNull TextView labelRight) {
        this.root = root;
        this.labelLeft = labelLeft;
        this.labelRight = labelRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout parameters from
        // a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout parameters, and it
        // must be non-null when attachToParent is true because addView is called on it directly.
        View root = inflater.inflate(R.layout.dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The return sits inside this block, so control leaves it normally only through a break,
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.label_left;
            TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
            if (labelLeft == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView labelRight = ViewBindings.findChildViewById(rootView, id);
            if (labelRight == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DualTextBinding((LinearLayout) rootView, labelLeft, labelRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
