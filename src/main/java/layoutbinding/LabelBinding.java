/*
 * Wraps a label layout whose root is itself a TextView. bind only checks and casts that root, then
 * stores it as both rootView and labelText. inflate builds the layout and passes its root to bind.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

import java.util.Objects;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView labelText;

    public LabelBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(R2.layout.label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The layout consists of the text view alone.
        TextView labelText = (TextView) rootView;
        // A root that is not a TextView has already thrown ClassCastException on the cast above.
        return new LabelBinding(labelText, labelText);
    }
}
