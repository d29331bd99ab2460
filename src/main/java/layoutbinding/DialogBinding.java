/*
 * Binds a dialog layout rooted at a RelativeLayout to typed fields for its text, its button and a
 * second text view. inflate builds the view tree and passes its root to bind. bind looks each
 * child up by id in a fixed order and builds the binding only when all three are found. The first
 * missing child ends the lookup and raises an exception naming that id.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public final Button dialogButton;

    @NonNull
    public final TextView textView;

    public DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogText,
                         @NonNull Button dialogButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.dialogText = dialogText;
        this.dialogButton = dialogButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from the parent
        // without adding it. A true attachToParent then adds it through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R2.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the child that was not
        // found.
        int id;

        // A missing child view leaves this block for the exception below.
        missingId: {
            id = R2.id.dialog_text;
            TextView dialogText = ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            id = R2.id.dialog_button;
            Button dialogButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogButton == null) {
                break missingId;
            }

            id = R2.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogBinding((RelativeLayout) rootView, dialogText, dialogButton, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
