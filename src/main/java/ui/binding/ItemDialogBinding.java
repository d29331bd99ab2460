/*
 * Binds the item_dialog layout, whose root is cast to LinearLayout and must contain two divider
 * views and three TextViews. inflate builds the tree and passes its root to bind. bind looks up
 * the dividers first and then the texts. It either returns a binding holding all five views with
 * the root, or throws a NullPointerException naming the first one missing.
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

public final class ItemDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * dividerTop and dividerBottom are looked up without a cast, so any view class with those IDs
     * is accepted.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Takes the views in field order and checks none of them, so only bind guarantees that the
     * fields are non-null.
     */
    public ItemDialogBinding(
            @NonNull LinearLayout root,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird) {
        this.root = root;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so that bind receives the layout root rather than the parent. When
     * attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = AppResources.IdRes.divider_top;
            // findChildViewById searches only below rootView, so the root itself cannot supply
            // divider_top.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop != null) {
                id = AppResources.IdRes.divider_bottom;
                View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                if (dividerBottom != null) {
                    id = AppResources.IdRes.text_first;
                    TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textFirst != null) {
                        id = AppResources.IdRes.text_second;
                        TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textSecond != null) {
                            id = AppResources.IdRes.text_third;
                            TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textThird != null) {
                                // The root is cast only after all five lookups succeed. A layout
                                // whose root is not a LinearLayout fails here with
                                // ClassCastException rather than with the missing-view error.
                                return new ItemDialogBinding((LinearLayout) rootView, dividerTop, dividerBottom, textFirst, textSecond, textThird);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with both dividers present but text_first absent, id still holds
        // text_first, so the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
