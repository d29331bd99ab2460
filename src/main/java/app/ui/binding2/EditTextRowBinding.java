/*
 * Gives typed access to the views of the edit_text_row layout: a ConstraintLayout root holding a
 * label TextView and an input EditText. The inflate overloads build the layout and hand its root
 * to bind. bind finds each child by id and returns an instance whose fields never change. If a
 * child is absent, bind throws a NullPointerException that names the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class EditTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText input;

    /**
     * Stores the arguments as given, with no checks; bind is the path that makes sure each one is
     * present.
     */
    public EditTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
            @NonNull EditText editText) {
        this.rootView = rootView;
        this.label = label;
        this.input = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so it always holds the id being searched for. A null
        // result falls through to the break and on to the throw. If label is present but input is
        // absent, the message names input's resource, in package:type/entry form.
        missingId: {
            id = AppResources.IdRes.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = AppResources.IdRes.input;
                EditText input = ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    // Both children were found, so only the cast is left; if the layout's top
                    // element is not a ConstraintLayout, this throws ClassCastException.
                    return new EditTextRowBinding((ConstraintLayout) rootView, label, input);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root goes to the inflater only so it can supply layout params, and attach is false
        // there; attachToRoot true therefore needs a non-null root, since addView is called on it.
        View view = inflater.inflate(AppResources.LayoutRes.edit_text_row, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
