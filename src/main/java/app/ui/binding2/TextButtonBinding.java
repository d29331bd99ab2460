/*
 * Inflates or binds the text button layout and holds its LinearLayout root, a label TextView and a
 * Button. Both inflate overloads end in bind, which finds button_label and then action_button and
 * throws naming the first missing one. A returned binding therefore has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class TextButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    public TextButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
        @NonNull Button actionButton) {
        this.rootView = rootView;
        this.label = label;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but no attach returns this layout's root. attachToParent true adds
        // it below and requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.button_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = AppResources.IdRes.action_button;
            // If both views are missing, the message names button_label, since the first failed
            // lookup ends the block before this one runs.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // lookups succeed.
            return new TextButtonBinding((LinearLayout) rootView, label, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
