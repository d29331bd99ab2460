/*
 * Binds an inflated simple-text layout, a RelativeLayout root with one required message text view.
 * inflate builds the tree and passes the root to bind, which throws a NullPointerException naming
 * the id if the text view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the simple text layout, a relative layout holding one message text.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final TextView messageText;

    public SimpleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // Holds the one id looked up, so the throw below can name it.
        int id;
        // A missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the root is not a RelativeLayout.
            return new SimpleTextBinding((RelativeLayout) rootView, messageText);
        }

        // Reached only when message_text was not found under the root.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
