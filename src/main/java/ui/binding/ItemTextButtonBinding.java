/*
 * Binds the item_text_button layout. inflate builds it, and bind finds the single BLTextView with
 * ID text_button below the ConstraintLayout root, throwing a NullPointerException with that ID's
 * resource name if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;

public final class ItemTextButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Held as BLTextView from com.noober.background, so a plain TextView with this ID makes bind
     * fail with ClassCastException.
     */
    @NonNull
    public final BLTextView textButton;

    public ItemTextButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull BLTextView textButton) {
        this.root = root;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so bind receives the item root. When attachToParent is true,
     * parent must be non-null.
     */
    @NonNull
    public static ItemTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.item_text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so any failure reported by the exception below names
            // text_button.
            id = AppResources.IdRes.text_button;
            BLTextView textButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (textButton != null) {
                return new ItemTextButtonBinding((ConstraintLayout) rootView, textButton);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
