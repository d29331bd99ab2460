/*
 * Gives typed access to the views of the item_input layout: a RelativeLayout root holding an
 * EditText, a CheckedTextView, two TextViews and two ImageViews. inflate produces the view tree
 * and hands it to bind, which resolves the six children by ID one after another before building
 * the binding. Any absent child stops bind with a NullPointerException that names it. Several
 * fields are named differently from the IDs they are read from, while the constructor parameters
 * follow the ID names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemInputBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final CheckedTextView checkedText;

    @NonNull
    public final TextView voiceSignTv;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView titleLeft;

    @NonNull
    public final TextView sendTv;

    /**
     * Arguments map to fields by position. inputEdit becomes contentEdit, labelText becomes
     * voiceSignTv, leftIcon becomes titleLeft and hintText becomes sendTv. Nothing is checked
     * here, so going through bind is what guarantees the fields are non-null.
     */
    public ItemInputBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText inputEdit,
            @NonNull CheckedTextView checkedText, @NonNull TextView labelText, @NonNull ImageView rightIcon,
            @NonNull ImageView leftIcon, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.contentEdit = inputEdit;
        this.checkedText = checkedText;
        this.voiceSignTv = labelText;
        this.rightIcon = rightIcon;
        this.titleLeft = leftIcon;
        this.sendTv = hintText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The new root is returned as is, because attachment to parent is done separately with
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.item_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInputBinding bind(@NonNull View rootView) {
        // Lookup order is input_edit, check_text, label_text, right_icon, left_icon, hint_text.
        // For example, if right_icon is missing, the first three are found, id holds right_icon
        // when the nested checks fall through, and the throw names it.
        int id = AppResources.IdRes.input_edit;
        // Each result is cast to the widget class its field declares, so an ID that points at a
        // different kind of view raises ClassCastException here instead of the
        // NullPointerException below.
        EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputEdit != null) {
            id = AppResources.IdRes.check_text;
            CheckedTextView checkedText = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkedText != null) {
                id = AppResources.IdRes.label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = AppResources.IdRes.right_icon;
                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = AppResources.IdRes.left_icon;
                        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = AppResources.IdRes.hint_text;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                // The root view is cast to RelativeLayout, so the layout's top
                                // element must be that class.
                                return new ItemInputBinding((RelativeLayout) rootView, inputEdit, checkedText, labelText, rightIcon, leftIcon, hintText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
