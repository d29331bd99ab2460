/*
 * Holds the single_text layout's root and its one label: inflate creates the layout, and bind
 * looks up the label, throwing when it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView labelText;

    public SingleTextBinding(@NonNull ConstraintLayout root, @NonNull TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root stays detached and gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly;
        // the inflater itself never attaches.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        int id = R.id.label_text;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        // With the label absent, the id is turned into its resource name so the exception message
        // says which view is missing.
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the label is found, so a missing label is reported before a
        // root that is not a ConstraintLayout.
        return new SingleTextBinding((ConstraintLayout) rootView, labelText);
    }
}
