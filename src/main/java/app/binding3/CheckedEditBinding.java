/*
 * Binds the checked_edit layout, a LinearLayout row with a CheckedTextView, a label, an EditText
 * and an action text. The inflate overloads produce the view tree and pass its root to bind. bind
 * finds the four children in the order option_check, label_text, content_edit, action_text and
 * throws naming the first absent id, so no field of a returned binding is null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.R2;

public final class CheckedEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckedTextView checkedText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView actionText;

    public CheckedEditBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CheckedTextView checkedText,
            @NonNull TextView labelText,
            @NonNull EditText inputEdit,
            @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.checkedText = checkedText;
        this.labelText = labelText;
        this.inputEdit = inputEdit;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CheckedEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.checked_edit, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        // With false, the parent, if any, only shaped the root's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree that gets no layout params from a parent; the caller is left to
        // attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedEditBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            id = R2.id.option_check;
            // findChildViewById searches only inside rootView's children. Its generic result is
            // cast to the declared type on assignment, so a view with this id but a different
            // class fails with ClassCastException rather than being reported as missing.
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            id = R2.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R2.id.content_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R2.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, which succeeds only if the layout's top
            // element is one.
            return new CheckedEditBinding((LinearLayout) rootView, checkedText, labelText,
                    inputEdit, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
