/*
 * Gives typed access to the two_label layout: a ConstraintLayout root with key and value
 * TextViews. The inflate overloads create the layout and call bind on its root. bind looks up both
 * texts by id and returns an instance, or throws a NullPointerException naming whichever id it
 * could not find first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView valueText;

    /**
     * keyText and valueText share a type, so swapping the arguments compiles and shows each text
     * in the other's place; bind passes key before value.
     */
    public TwoLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        int id;
        // key_text is looked up before value_text, and id holds the last id tried. If both are
        // absent, the message names key_text.
        missingId: {
            id = AppResources.IdRes.key_text;
            TextView keyText = ViewBindings.findChildViewById(rootView, id);
            if (keyText != null) {
                id = AppResources.IdRes.value_text;
                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    // Both texts were found; the root cast throws ClassCastException if
                    // two_label's top element is not a ConstraintLayout.
                    return new TwoLabelBinding((ConstraintLayout) rootView, keyText, valueText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree, with no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent supplies layout params only, and attaching is done by hand below, so
        // attachToRoot true with a null root throws NullPointerException.
        View view = inflater.inflate(AppResources.LayoutRes.two_label, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
