/*
 * Binds an item layout rooted at a LinearLayout to typed fields for four child views: two text
 * views, an image and a nested RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind looks the children up by id in field order and constructs the binding only when each
 * one is found. Otherwise it throws, naming the first missing id.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout itemLayout;

    public ItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
                       @NonNull ImageView itemImage, @NonNull TextView textView,
                       @NonNull RelativeLayout itemLayout) {
        this.rootView = rootView;
        this.itemText = itemText;
        this.itemImage = itemImage;
        this.textView = textView;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent only supplies layout parameters because attachToRoot is false. A true
        // attachToParent then adds the root through addView, which requires a non-null parent.
        View root = inflater.inflate(R2.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the exception after a break can name the
        // missing child.
        int id;

        // A missing child view leaves this block for the exception below.
        missingId: {
            id = R2.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R2.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // R2.id.text_view is the same id that DialogBinding looks up. The search runs only
            // within this root's children, so each binding finds the view of its own layout.
            id = R2.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R2.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemBinding((LinearLayout) rootView, itemText, itemImage, textView, itemLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
