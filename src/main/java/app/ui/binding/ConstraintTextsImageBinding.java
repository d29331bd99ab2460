/*
 * Binds the view_txt_sym_txt layout: a ConstraintLayout root holding three text views and an image
 * view, exposed as final fields. inflate builds the tree and defers to bind, which resolves the
 * four children in a fixed order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConstraintTextsImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView head;

    @NonNull
    public final TextView middle;

    @NonNull
    public final ImageView sym;

    @NonNull
    public final TextView tail;

    public ConstraintTextsImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView head,
            @NonNull TextView middle, @NonNull ImageView sym, @NonNull TextView tail) {
        this.rootView = rootView;
        this.head = head;
        this.middle = middle;
        this.sym = sym;
        this.tail = tail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added below instead, so a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_txt_sym_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextsImageBinding bind(@NonNull View rootView) {
        int id;
        // The block is left early on the first null lookup, with id still holding that view's ID;
        // lookups run head, middle, sym, tail, so if both sym and tail were missing the message
        // would name sym and tail would never be searched.
        missingId: {
            id = R.id.head;
            TextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.middle;
            TextView middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.sym;
            ImageView sym = ViewBindings.findChildViewById(rootView, id);
            if (sym == null) {
                break missingId;
            }

            id = R.id.tail;
            TextView tail = ViewBindings.findChildViewById(rootView, id);
            if (tail == null) {
                break missingId;
            }

            // The cast expects the root itself to be a ConstraintLayout, while the four views
            // above are found among the root's children.
            return new ConstraintTextsImageBinding((ConstraintLayout) rootView, head, middle, sym,
                    tail);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
