/*
 * Binds the item_tip layout, exposing its LinearLayout root and the TextView with ID text_label.
 * bind throws a NullPointerException naming text_label if that view is not found below the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;

public final class ItemTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textLabel;

    public ItemTipBinding(
            @NonNull LinearLayout root,
            @NonNull TextView textLabel) {
        this.root = root;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so that the item root, not the parent, reaches bind. When
     * attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.item_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = AppResources.IdRes.text_label;
            // findChildViewById skips rootView itself, so a layout whose root is the text_label
            // TextView still fails this lookup.
            TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel != null) {
                // rootView must be a LinearLayout, otherwise this cast throws ClassCastException
                // after the label has already been found.
                return new ItemTipBinding((LinearLayout) rootView, textLabel);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
