/*
 * Binds the views of the layout_button_text layout. inflate builds the view tree and bind looks up
 * the button and the two text views under the LinearLayout root, then wraps them in a holder with
 * final fields. Callers can either inflate here or pass an already inflated root to bind. Both
 * paths end in the same lookup, which throws when a required child is absent.
 */
package app.ui.binding;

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

import app.R;

public final class ButtonTextsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button action;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    public ButtonTextsBinding(@NonNull LinearLayout rootView, @NonNull Button action,
            @NonNull TextView tvTitle, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.action = action;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the parent only supplies layout params and attaching
        // is done by hand below; parent must therefore be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextsBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, and each failed lookup breaks out of the labeled block with
        // it still set, so the error below names that view; for example, with action and tvTitle
        // present but tvText absent, id is R.id.tvText at the throw.
        int id;
        missingId: {
            id = R.id.action;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast with no type check, so a root that is not a LinearLayout fails here
            // with a ClassCastException after all children were found.
            return new ButtonTextsBinding((LinearLayout) rootView, action, tvTitle, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
