/*
 * Binds the item_menu layout. Its root LinearLayout is exposed twice, as root and as layoutInner,
 * alongside an icon ImageView and a value TextView found by ID. bind throws a NullPointerException
 * naming whichever of image_icon or text_value is missing first.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;

public final class ItemMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageIcon;

    /**
     * When the binding is built by bind, this field holds the same object as root, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final LinearLayout layoutInner;

    @NonNull
    public final TextView textValue;

    public ItemMenuBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView imageIcon,
            @NonNull LinearLayout layoutInner,
            @NonNull TextView textValue) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.layoutInner = layoutInner;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that bind gets the item root. When attachToParent is true,
     * parent must be non-null.
     */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = AppResources.IdRes.image_icon;
            ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                // The root view itself doubles as the inner layout
                LinearLayout layoutInner = (LinearLayout) rootView;
                // rootView has already been cast before text_value is searched, so a root that is
                // not a LinearLayout fails with ClassCastException even when text_value is absent.
                id = AppResources.IdRes.text_value;
                TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textValue != null) {
                    // As a result, getRoot and layoutInner return the same instance.
                    return new ItemMenuBinding(layoutInner, imageIcon, layoutInner, textValue);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
