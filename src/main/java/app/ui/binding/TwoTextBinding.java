/*
 * Binds the two-text layout: a ConstraintLayout root with a title TextView and a detail TextView.
 * inflate builds the tree from two_text and passes it to bind. bind finds both text views by id or
 * throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here. The view is attached by addView and
        // only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.title_text;
            // Both fields are TextViews, so title_text and detail_text are the only thing keeping
            // them apart.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast means the root must be a ConstraintLayout, or ClassCastException is thrown.
            return new TwoTextBinding((ConstraintLayout) rootView, titleText, detailText);
        }
        // id holds the value from the failing step. For example, if title_text is found but
        // detail_text is not, the message names detail_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
