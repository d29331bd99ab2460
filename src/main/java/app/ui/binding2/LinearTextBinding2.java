/*
 * Binds a LinearLayout root to the single TextView with id messageText. inflate and
 * inflateAndAttach inflate the linearText layout and pass the root to bind, which either returns
 * the binding or throws naming messageText.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

/**
 * 文字
 */
public final class LinearTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView messageText;

    public LinearTextBinding2(@NonNull LinearLayout root, @NonNull TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTextBinding2 bind(@NonNull View rootView) {
        // With only one required child there is no nesting. A found messageText yields the
        // binding; otherwise id still holds messageText and the throw names it.
        int id = AppResources.IdRes.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            // The top-level view of the layout must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new LinearTextBinding2((LinearLayout) rootView, messageText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static LinearTextBinding2 inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(AppResources.LayoutRes.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not applied until the view is added
        // elsewhere.
        return inflateAndAttach(inflater, null, false);
    }

}
