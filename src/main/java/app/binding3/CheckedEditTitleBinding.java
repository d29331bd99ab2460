/*
 * Gives typed access to the three child views of the checked_edit_title layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each view in turn and returns a
 * binding only if all three exist; otherwise it throws with the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

import app.R;

public final class CheckedEditTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckedTextView checkedTextview;

    @NonNull
    public final EditText editText;

    /**
     * Found under R.id.v_title_bar, an id whose name does not match this field.
     */
    @NonNull
    public final EditTitleBar vEditTitlebar;

    public CheckedEditTitleBinding(@NonNull LinearLayout rootView,
                                   @NonNull CheckedTextView checkedTextview, @NonNull EditText editText,
                                   @NonNull EditTitleBar vEditTitlebar) {
        this.rootView = rootView;
        this.checkedTextview = checkedTextview;
        this.editText = editText;
        this.vEditTitlebar = vEditTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedEditTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checked_edit_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedEditTitleBinding bind(@NonNull View rootView) {
        int id;
        // On any null result the labeled block is left early, with id holding the id just tried.
        // For example, if checkedTextview and edit_text are found but v_title_bar is not, the
        // message names v_title_bar.
        missingId: {
            id = R.id.checkedTextview;
            CheckedTextView checkedTextview = ViewBindings.findChildViewById(rootView, id);
            if (checkedTextview == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.v_title_bar;
            EditTitleBar vEditTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (vEditTitlebar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new CheckedEditTitleBinding((LinearLayout) rootView, checkedTextview, editText,
                    vEditTitlebar);
        }
        // Builds the message from the resource name of the failed id and reports it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
