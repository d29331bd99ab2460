/*
 * Holds typed references to the ConstraintLayout root and the five TextViews of layout
 * item_constraint2. inflate inflates the layout, adds it to the parent only when asked, and passes
 * the root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws with the resource name of the first id not found. All fields are final, so a binding
 * always refers to the views it was built from.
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

import app.config.R;

public final class ConstraintItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    public ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionView,
                                  @NonNull TextView badgeView, @NonNull TextView subtitleView, @NonNull TextView timeView,
                                  @NonNull TextView titleView) {
        this.root = rootView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams until some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout root and not the
        // parent. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_constraint2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the missing view.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing the exception names the
            // first one in this sequence.
            id = R.id.action_view;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.badge_view;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type makes this cast throw
            // ClassCastException.
            return new ConstraintItemBinding((ConstraintLayout) rootView, actionView, badgeView,
                    subtitleView, timeView, titleView);
        }
        // getResourceName returns the full package:type/entry form of the id, which the message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
